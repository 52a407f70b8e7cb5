package com.common.sdk.ui.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.common.sdk.m.CommonSdk;
import com.common.sdk.m.CommonSdkCallback;
import com.common.sdk.m.confuse.prefs.SdkPrefs;
import com.common.sdk.platform.controller.UpdateUtils;
import com.common.sdk.m.model.bean.MsdkBean;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/** App update, splash and the amount picker. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class UiViewsTest {
    static final String KEY = "ui-test-game-key";

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);   // let the SDK's delayed steps come due
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(50);
        }
    }

    /** The game's callback, noting each call's name. */
    static CommonSdkCallback recorder(List<String> calls) {
        return (CommonSdkCallback) Proxy.newProxyInstance(CommonSdkCallback.class.getClassLoader(),
                new Class<?>[]{CommonSdkCallback.class}, (proxy, m, args) -> {
                    calls.add(m.getName());
                    return null;
                });
    }

    static View find(Dialog d, Context c, String id) {
        return d.findViewById(c.getResources().getIdentifier(id, "id", c.getPackageName()));
    }

    @Test
    public void updateDownloadsApkWithProgressThenOffersInstall() throws Exception {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        SdkPrefs.setGameId(act, "1001");
        SdkPrefs.setGamePid(act, "1");
        SdkPrefs.setGameMid(act, "1");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ConnectivityManager cm = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        BackendServer backend = new BackendServer(KEY).start();
        try {
            String url = backend.baseUrl() + "/download/v2.apk";
            UpdateUtils.startUpdateDownload(act, false, "v2: new maps", url);
            final UpdateDialog update = (UpdateDialog) ShadowDialog.getLatestDialog();
            assertTrue(update.isShowing());
            assertEquals("v2: new maps", ((TextView) find(update, act, "update_notice")).getText().toString());

            find(update, act, "update_start").performClick();
            assertEquals("暂停更新", ((Button) find(update, act, "update_start")).getText().toString());
            NotificationManager nm = (NotificationManager) act.getSystemService(Context.NOTIFICATION_SERVICE);
            waitFor(() -> ShadowDialog.getLatestDialog() != update);
            assertEquals(1, shadowOf(nm).getAllNotifications().size());
            assertEquals(100, update.progress);
            assertEquals("300KB/300KB", ((TextView) find(update, act, "update_size")).getText().toString());
            assertFalse(update.isShowing());
            File apk = new File(UpdateUtils.getDownloadDir(act) + UpdateUtils.getApkFileName(url));
            assertEquals(BackendServer.APK_SIZE, apk.length());
            assertEquals(1, backend.requests("download").size());

            Dialog install = ShadowDialog.getLatestDialog();
            assertTrue(install.isShowing());
            findButton(install.getWindow().getDecorView(), "确定").performClick();
            Intent view = shadowOf(act).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("application/vnd.android.package-archive", view.getType());
            assertEquals("content", view.getData().getScheme());
            assertEquals(act.getPackageName() + ".CommonSdkFileProvider", view.getData().getAuthority());
            assertTrue(view.getData().getPath().endsWith("/" + apk.getName()));
            assertEquals(apk.length(), act.getContentResolver().openFileDescriptor(view.getData(), "r").getStatSize());
            assertEquals(0, shadowOf(nm).getAllNotifications().size());

            // the same apk again: straight to the install offer
            UpdateUtils.startUpdateDownload(act, true, "v2", url);
            assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
            assertEquals(1, backend.requests("download").size());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void forcedUpdateCannotBeDismissed() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        UpdateDialog optional = new UpdateDialog(act, false, "v3", "http://127.0.0.1:9/v3.apk");
        optional.show();
        optional.onBackPressed();
        assertFalse(optional.isShowing());

        UpdateDialog forced = new UpdateDialog(act, true, "v3", "http://127.0.0.1:9/v3.apk");
        forced.show();
        forced.onBackPressed();
        assertTrue(forced.isShowing());
        find(forced, act, "update_hide").performClick();   // goes home instead of closing
        idle();
        assertTrue(forced.isShowing());
        assertTrue(shadowOf(act).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    /** Runs before the other tests that init the SDK (NAME_ASCENDING): init must not be done yet. */
    @Test
    public void initWithShowSplashShowsSplashThatEndsByItself() throws Exception {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> game = Collections.synchronizedList(new ArrayList<String>());
        CommonSdk.getInstance().doInit(act, KEY, recorder(game));   // backend down: init fails
        waitFor(() -> game.contains("onInitFail"));
        // showSplash=1 in CommonSdkMsdk.ini (which ships 0), on the bean the controller loaded from it
        ((MsdkBean) ReflectionHelpers.getField(CommonSdk.getInstance().delegate, "msdkBean")).setShowSplash(1);
        BackendServer backend = new BackendServer(KEY).start();
        try {
            CommonSdk.getInstance().userLogin(act);   // init not done: restarts it, with the splash
            waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof SplashDialog));
            final SplashDialog splash = (SplashDialog) ShadowDialog.getShownDialogs().stream()
                    .filter(d -> d instanceof SplashDialog).findFirst().get();
            final View content = ((ViewGroup) splash.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
            waitFor(() -> content.getBackground() != null);   // init answered: the splash picture, for 2 s
            assertNotNull(((BitmapDrawable) content.getBackground()).getBitmap());
            assertTrue(splash.isShowing());
            assertFalse(game.contains("onInitSuccess"));
            ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
            assertFalse(splash.isShowing());
            waitFor(() -> game.contains("onInitSuccess"));
            assertEquals(1, backend.requests("init").size());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void payWithMoneyZeroAsksTheAmountWithinLimits() throws Exception {
        BackendServer backend = new BackendServer(KEY).start();
        try {
            Activity act = Robolectric.buildActivity(Activity.class).setup().get();
            final List<String> game = Collections.synchronizedList(new ArrayList<String>());
            CommonSdkCallback cb = recorder(game);
            CommonSdk.getInstance().onCreate(act, null);
            CommonSdk.getInstance().doInit(act, KEY, cb);
            waitFor(() -> game.contains("onInitSuccess"));
            Thread.sleep(550);   // past MsdkController.isDuplicateClick (500 ms of wall time)
            CommonSdk.getInstance().userLogin(act);
            waitFor(() -> game.contains("onLoginSuccess"));
            Thread.sleep(550);   // past MsdkController.isDuplicateClick (500 ms of wall time)

            HashMap<String, String> pay = new HashMap<>();
            pay.put("money", "0");
            pay.put("order_no", "fs-9");
            pay.put("order_name", "gems");
            pay.put("order_ext", "fs-9");
            pay.put("role_id", "r-1");
            pay.put("role_name", "Hero");
            pay.put("role_level", "30");
            pay.put("server_id", "7");
            pay.put("server_name", "S7");
            CommonSdk.getInstance().userPay(act, pay);
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof MoneySelectDialog);
            MoneySelectDialog picker = (MoneySelectDialog) ShadowDialog.getLatestDialog();
            EditText money = (EditText) find(picker, act, "money");
            View confirm = find(picker, act, "confirm");

            confirm.performClick();
            assertEquals("请输入支付金额", ShadowToast.getTextOfLatestToast());
            money.setText("100001");
            confirm.performClick();
            assertEquals("支付金额不能超过100000", ShadowToast.getTextOfLatestToast());
            assertTrue(picker.isShowing());
            assertTrue(backend.requests("order.create").isEmpty());

            money.setText("6");
            confirm.performClick();
            assertFalse(picker.isShowing());
            waitFor(() -> backend.requests("order.create").size() == 1);
            assertEquals(6.0, Double.parseDouble(backend.requests("order.create").get(0).get("amt")), 0.001);
        } finally {
            backend.stop();
        }
    }

    static Button findButton(View v, String text) {
        if (v instanceof Button && text.contentEquals(((Button) v).getText())) return (Button) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = findButton(((ViewGroup) v).getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }
}
