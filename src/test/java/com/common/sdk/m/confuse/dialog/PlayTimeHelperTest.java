package com.common.sdk.m.confuse.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.common.sdk.framework.interfaces.ResultCallback;
import com.common.sdk.m.CommonSdk;
import com.common.sdk.m.confuse.bridge.AdCacheTest;
import com.common.sdk.m.utils.SdkBootstrap;
import com.common.sdk.open.interfaces.CommonCallback;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import backend.BackendServer;

/** Anti-addiction (apkStatus=1): a minor's login gets the play-time countdown; pay follows the age rules. */
@RunWith(RobolectricTestRunner.class)
public class PlayTimeHelperTest {
    private BackendServer backend;

    @After
    public void tearDown() {
        if (backend != null) backend.stop();
    }

    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    private static Button button(View v, String text) {
        if (v instanceof Button && text.contentEquals(((Button) v).getText())) return (Button) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = button(((ViewGroup) v).getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }

    private static Dialog shownDialogWith(final String text) throws Exception {
        AdCacheTest.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
        return ShadowDialog.getLatestDialog();
    }

    private static void pause() throws Exception {
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private static HashMap<String, String> order(String no) {
        HashMap<String, String> pay = new HashMap<>();
        pay.put("money", "6");
        pay.put("order_no", no);
        pay.put("order_name", "60 gems");
        pay.put("order_ext", "");
        pay.put("role_id", "r1");
        pay.put("role_name", "hero");
        pay.put("role_level", "3");
        pay.put("server_id", "s1");
        pay.put("server_name", "one");
        return pay;
    }

    @Test
    public void minorLoginShowsCountdownAndPayFollowsAgeRules() throws Exception {
        backend = new BackendServer("c4AgeKey");
        backend.setIdInfo(null, 1, 15);
        backend.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkBootstrap.sdkProperties.setProperty("apkStatus", "1");
        SdkBootstrap.sdkProperties.setProperty("as_lt", "24"); // play allowed until midnight: never over in the test
        final List<String> events = new ArrayList<>();
        CommonSdk.getInstance().onCreate(activity, null);
        CommonSdk.getInstance().doInit(activity, "c4AgeKey", new AdCacheTest.GameCallback(events));
        AdCacheTest.waitUntil(() -> !events.isEmpty());
        assertEquals("init", events.get(0));

        CommonSdk.getInstance().userLogin(activity);
        Dialog countdown = shownDialogWith("您今日游戏剩余时间");
        String text = texts(countdown.getWindow().getDecorView());
        assertTrue(text, text.contains("分钟"));
        assertFalse(text, text.contains("XX分钟"));
        assertFalse(backend.requests("bind.idInfo").isEmpty());
        assertEquals(1, events.size()); // the game hears of the login only once the player confirms
        button(countdown.getWindow().getDecorView(), "确定").performClick();
        AdCacheTest.waitUntil(() -> events.size() > 1);
        assertTrue(events.get(1), events.get(1).startsWith("login "));

        // adult: pay goes straight on to an order
        backend.setIdInfo(null, 1, 20);
        pause();
        CommonSdk.getInstance().userPay(activity, order("c4-1"));
        AdCacheTest.waitUntil(() -> backend.requests("order.create").size() == 1);

        // 16-17: the limits are shown, then the pay goes on
        backend.setIdInfo(null, 1, 17);
        pause(); // the SDK drops a second call within 500 ms
        CommonSdk.getInstance().userPay(activity, order("c4-2"));
        Dialog tips = shownDialogWith("16周岁以上未满18周岁");
        button(tips.getWindow().getDecorView(), "确定").performClick();
        AdCacheTest.waitUntil(() -> backend.requests("order.create").size() == 2);

        // under 8: the tips end the pay
        backend.setIdInfo(null, 1, 7);
        pause();
        CommonSdk.getInstance().userPay(activity, order("c4-3"));
        Dialog refuse = shownDialogWith("不为未满8周岁的用户提供游戏充值服务");
        button(refuse.getWindow().getDecorView(), "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, backend.requests("order.create").size());
    }

    @Test
    public void answersWithoutUsableAgeDataLetLoginAndPayGoOn() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Integer> login = new ArrayList<>();
        CommonCallback cb = new CommonCallback() {
            @Override
            public void callback(JSONObject o) {
                login.add(o.optInt("code"));
            }
        };
        NoticeDialogCallback onLogin = new NoticeDialogCallback(cb, activity);
        onLogin.onSuccess("{\"code\":200}");
        onLogin.onSuccess("{\"code\":500,\"msg\":\"busy\"}");
        onLogin.onFail(500, "busy");
        onLogin.onSuccess("{\"code\":200,\"data\":{\"auth_result\":1,\"age\":30}}");
        assertEquals("[1, 1, 1, 1]", login.toString());

        final List<String> pay = new ArrayList<>();
        ResultCallback result = new ResultCallback() {
            @Override
            public void onSuccess() {
                pay.add("go");
            }

            @Override
            public void onFail(String msg) {
                pay.add("stop");
            }
        };
        TipsCheckCallback onPay = new TipsCheckCallback(result, activity);
        onPay.onSuccess("{\"code\":500,\"msg\":\"busy\"}");
        onPay.onSuccess("{\"code\":200}");
        onPay.onSuccess("{\"code\":200,\"data\":{\"auth_result\":0,\"age\":7}}");
        onPay.onFail(404, "not found");
        assertEquals("[go, go, go, go]", pay.toString());
    }
}
