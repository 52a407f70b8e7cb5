package com.common.sdk.m;

import static com.common.sdk.m.CommonSdkInitTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.common.sdk.framework.pay.PayWebDialog;
import com.common.sdk.m.CommonSdkInitTest.GameCallback;
import com.common.sdk.m.confuse.prefs.SdkPrefs;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import cn.tornevia.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.factory.StandInSdk;

/** Pay and order reconciliation through CommonSdk on the channel (UC) platform, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CommonSdkPayTest {
    static final String KEY = "core-pay-game-key";

    BackendServer backend;
    Activity activity;
    final GameCallback game = new GameCallback();
    final CommonSdk sdk = CommonSdk.getInstance();

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer(KEY).start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        StandInSdk.CALLS.clear();
        sdk.onCreate(activity, null);
        sdk.doInit(activity, KEY, game);
        waitFor(() -> !game.all("init").isEmpty());
        assertEquals("initSuccess", game.events.get(0));
        sdk.userLogin(activity);
        waitFor(() -> !game.all("login").isEmpty());
        assertTrue(game.events.toString(), game.all("loginSuccess:").size() == 1);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void a_payChecksItsFieldsThenCreatesTheOrderAndHandsItToThePlatform() throws Exception {
        HashMap<String, String> missing = order("cp-0");
        missing.remove("role_id");
        pay(missing);
        waitFor(() -> !game.all("payFail:").isEmpty());
        assertEquals("payFail:支付参数为空", game.all("payFail:").get(0));
        assertTrue(backend.orderNumbers().isEmpty());

        pay(order("cp-1"));
        waitFor(() -> ucCalls("pay") == 1);
        String orderNo = backend.lastOrderNo();
        assertEquals("cp-1", backend.requests("order.create").get(0).get("game_order_no"));
        assertTrue(pendingOrders().contains(orderNo));

        backend.setWebPay(true);
        pay(order("cp-2"));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PayWebDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, backend.orderNumbers().size());
        assertTrue(pendingOrders().contains(backend.lastOrderNo()));
        assertEquals(1, ucCalls("pay"));
        assertEquals(1, game.all("pay").size());
    }

    @Test
    public void b_savedOrderIsPolledUntilPaidThenReportedOnceAndRemoved() throws Exception {
        pay(order("cp-3"));
        waitFor(() -> ucCalls("pay") == 1);
        final String orderNo = backend.lastOrderNo();

        idle(Duration.ofSeconds(30));
        waitFor(() -> backend.requests("order.query").size() == 1);
        assertEquals(orderNo, backend.requests("order.query").get(0).get("my_order_no"));
        idle(Duration.ofSeconds(1));
        assertTrue(pendingOrders().contains(orderNo));
        assertEquals(0, paidReports());

        assertTrue(backend.markPaid(orderNo));
        idle(Duration.ofSeconds(60));
        waitFor(() -> paidReports() == 1 && !pendingOrders().contains(orderNo));

        idle(Duration.ofSeconds(240));
        Thread.sleep(300);
        idle(Duration.ofSeconds(1));
        assertEquals(1, paidReports());
        assertEquals(2, backend.requests("order.query").size());
    }

    void pay(HashMap<String, String> order) throws InterruptedException {
        Thread.sleep(550); // userPay ignores a call within 500 ms of the one before
        sdk.userPay(activity, order);
    }

    static HashMap<String, String> order(String cpOrderNo) {
        HashMap<String, String> order = new HashMap<String, String>();
        order.put("money", "6");
        order.put("order_no", cpOrderNo);
        order.put("order_name", "60 gems");
        order.put("order_ext", "");
        order.put("role_id", "r-9");
        order.put("role_name", "Hero");
        order.put("role_level", "12");
        order.put("server_id", "7");
        order.put("server_name", "S7");
        return order;
    }

    /** The orders the SDK keeps for polling (bh_order_query_<gid>_<pid>). */
    Map<String, ?> pendingOrdersMap() {
        String name = "bh_order_query_" + SdkPrefs.getGameId(activity) + "_" + SdkPrefs.getGamePid(activity);
        SharedPreferences sp = activity.getSharedPreferences(name, Context.MODE_PRIVATE);
        return sp.getAll();
    }

    java.util.Set<String> pendingOrders() {
        return pendingOrdersMap().keySet();
    }

    int paidReports() {
        int n = 0;
        for (Map<String, String> log : backend.runLogs()) {
            if ("sdk_pay_success".equals(log.get("action"))) n++;
        }
        return n;
    }

    static void idle(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    static int ucCalls(String function) {
        int n = 0;
        synchronized (StandInSdk.CALLS) {
            for (SDKParams p : StandInSdk.CALLS) {
                if (function.equals(p.getFunction())) n++;
            }
        }
        return n;
    }
}
