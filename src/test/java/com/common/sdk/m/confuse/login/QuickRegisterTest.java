package com.common.sdk.m.confuse.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.common.sdk.m.CommonSdk;
import com.common.sdk.m.CommonSdkCallback;
import com.common.sdk.m.confuse.dialog2.LoginDialog;
import com.common.sdk.m.confuse.prefs.SdkPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import backend.BackendServer;

/**
 * Self-run quick register from CommonSdk.userLogin against the backend stand-in. Its static helpers drive the
 * login dialog for the other self-run login tests (one test per class: the SDK's singletons live per JVM).
 */
@RunWith(RobolectricTestRunner.class)
public class QuickRegisterTest {
    static final String KEY = "d5LoginKey";

    /** What the game's callback received. */
    public static class Game implements CommonSdkCallback {
        public final List<String> events = new ArrayList<>();
        public Bundle last;

        public void onInitSuccess() { events.add("init"); }
        public void onInitFail(String msg) { events.add("initFail " + msg); }
        public void onLoginSuccess(Bundle data) { last = data; events.add("login"); }
        public void onLoginFail(String msg) { events.add("loginFail " + msg); }
        public void onLogoutSuccess() { events.add("logout"); }
        public void onLogoutFail(String msg) { events.add("logoutFail"); }
        public void onPaySuccess(Bundle data) { events.add("pay"); }
        public void onPayFail(String msg) { events.add("payFail"); }
        public void onUserSwitchSuccess(Bundle data) { last = data; events.add("switch"); }
        public void onUserSwitchFail(String msg) { events.add("switchFail " + msg); }
        public void onExitGameSuccess() { events.add("exit"); }
        public void onExitGameFail() { events.add("exitFail"); }
    }

    /** Runs main-looper work (with time passing) until the condition holds, at most 10 s. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    /** The SDK drops a call that comes within 500 ms of the one before (a double tap): let that time pass. */
    public static void pastClickGuard() throws InterruptedException {
        Thread.sleep(600);
    }

    /** Starts the stand-in on the self-run path, an activity, and the SDK's init. */
    public static BackendServer startSdk(Activity activity, Game game) throws Exception {
        BackendServer backend = new BackendServer(KEY);
        backend.setSelfRun(true);
        backend.start();
        CommonSdk.getInstance().onCreate(activity, null);
        CommonSdk.getInstance().doInit(activity, KEY, game);
        waitUntil(() -> !game.events.isEmpty());
        assertEquals("init", game.events.get(0));
        return backend;
    }

    public static LoginDialog loginDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof LoginDialog && d.isShowing() ? (LoginDialog) d : null;
    }

    /** The view of that id name in the login dialog's current page. */
    public static <T extends View> T find(Dialog dialog, String name) {
        int id = dialog.getContext().getResources().getIdentifier(name, "id", dialog.getContext().getPackageName());
        return dialog.findViewById(id);
    }

    public static <T extends View> T find(View root, String name) {
        int id = root.getContext().getResources().getIdentifier(name, "id", root.getContext().getPackageName());
        return root.findViewById(id);
    }

    public static void type(Dialog dialog, String name, String text) {
        EditText e = find(dialog, name);
        e.setText(text);
    }

    public static void tap(Dialog dialog, String name) {
        View v = find(dialog, name);
        assertNotNull(name, v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Ticks the agreement box of the current page if it is not ticked. */
    public static void agree(Dialog dialog) {
        if (!find(dialog, "ivAgreement").isSelected()) tap(dialog, "ivAgreement");
    }

    public static void waitToast(String text) throws Exception {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private BackendServer backend;
    private Activity activity;
    private final Game game = new Game();

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        backend = startSdk(activity, game);
    }

    @After
    public void tearDown() {
        if (backend != null) backend.stop();
    }

    /** Quick register through the fast page of a fresh login dialog; answers {name, password}. */
    public static String[] quickRegister(Activity activity, Game game) throws Exception {
        long before = logins(game);
        pastClickGuard();
        CommonSdk.getInstance().userLogin(activity);
        shadowOf(Looper.getMainLooper()).idle();
        LoginDialog dialog = loginDialog();
        assertNotNull(dialog);
        tap(dialog, find(dialog, "llLoginFast") != null ? "llLoginFast" : "tvReg1");
        waitUntil(() -> ((TextView) find(dialog, "edUsername")).length() > 0);
        String name = ((TextView) find(dialog, "edUsername")).getText().toString();
        String password = ((TextView) find(dialog, "edPassword")).getText().toString();
        agree(dialog);
        tap(dialog, "btnNext");
        waitUntil(() -> logins(game) > before);
        assertFalse(dialog.isShowing());
        return new String[] {name, password};
    }

    public static long logins(Game game) {
        return game.events.stream().filter(e -> e.equals("login") || e.equals("switch")).count();
    }

    /** userSwitch: the login dialog, on the account page when a name and password are saved. */
    public static LoginDialog switchDialog(Activity activity) throws InterruptedException {
        pastClickGuard();
        CommonSdk.getInstance().userSwitch(activity);
        shadowOf(Looper.getMainLooper()).idle();
        LoginDialog dialog = loginDialog();
        assertNotNull(dialog);
        return dialog;
    }

    @Test
    public void quickRegisterGetsANameRegistersAndLogsIn_aTakenNameShowsTheServersMessage() throws Exception {
        String[] account = quickRegister(activity, game);
        assertTrue(account[1].matches("\\d{6}"));
        assertEquals(1, backend.requests("user.name").size());
        assertEquals(1, backend.requests("reg.account").size());
        assertTrue(game.last.getBoolean("is_reg"));
        assertFalse(game.last.getString("token").isEmpty());
        assertEquals(account[0], SdkPrefs.getUserName(activity));
        assertFalse(SdkPrefs.getUserId(activity).isEmpty());
        File shot = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), account[0] + ".png");
        assertTrue("screenshot saved", shot.isFile());

        // the same name again: the server's message, no login
        LoginDialog again = switchDialog(activity);
        tap(again, "tvReg1");
        waitUntil(() -> ((TextView) find(again, "edUsername")).length() > 0);
        type(again, "edUsername", account[0]);
        agree(again);
        tap(again, "btnNext");
        waitToast("用户名已存在");
        assertTrue(again.isShowing());
        assertEquals(1, logins(game));
    }

}
