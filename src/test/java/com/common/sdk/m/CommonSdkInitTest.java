package com.common.sdk.m;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.common.sdk.CommonSdkApplication;
import com.common.sdk.m.confuse.log.LogDispatcher;
import com.common.sdk.m.utils.SdkBootstrap;
import com.common.sdk.m.utils.SessionInfo;
import com.common.sdk.open.interfaces.CommonCallback;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * Bootstrap, init, config getters and extension dispatch of CommonSdk, as a game calls them, against the backend
 * stand-in. CommonSdk is a singleton for the whole class: the methods run in name order, init ones first.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CommonSdkInitTest {
    static final String KEY = "core-test-game-key";

    BackendServer backend;
    Activity activity;
    final GameCallback game = new GameCallback();

    @Before
    public void setUp() {
        backend = new BackendServer(KEY);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void a_bootstrapStartsTheSdkOnce() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app.getClass().getName(), app instanceof CommonSdkApplication);
        assertEquals("1001", SdkBootstrap.sdkProperties.getProperty("gid"));
        assertSame(app, LogDispatcher.app);
        String session = SessionInfo.sessionId;
        assertNotNull(session);

        CommonSdkApplication.initApplication(app);
        CommonSdk.initApplication(app);
        assertEquals(session, SessionInfo.sessionId);
    }

    @Test
    public void b_initSucceedsAndFailsWithMessageAndLoginBeforeInitRestartsIt() throws Exception {
        CommonSdk.getInstance().doInit(activity, KEY, game);
        waitFor(() -> !game.all("initFail:").isEmpty());
        assertTrue(game.events.toString(), game.all("initFail:").get(0).length() > "initFail:".length());
        assertTrue(game.all("initSuccess").isEmpty());

        backend.start();
        CommonSdk.getInstance().doInit(activity, KEY, game);
        CommonSdk.getInstance().userLogin(activity);
        assertEquals("网络异常，请检查网络后重试", ShadowToast.getTextOfLatestToast());
        waitFor(() -> !game.all("initSuccess").isEmpty() && backend.requests("init").size() == 2);
        assertEquals(2, backend.requests("device").size());
        assertEquals(2, backend.requests("update").size());
        assertTrue(game.all("login").isEmpty());
    }

    @Test
    public void c_initFailuresAreThrottledAfterFourInTenSeconds() throws Exception {
        for (int i = 1; i <= 5; i++) {
            final int toasts = i;
            CommonSdk.getInstance().doInit(activity, KEY, game);
            waitFor(() -> ShadowToast.shownToastCount() >= toasts);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertEquals(game.events.toString(), 4, game.all("initFail:").size());
    }

    @Test
    public void d_configGettersReturnTheIniValues() {
        CommonSdk sdk = CommonSdk.getInstance();
        assertEquals("1001", sdk.getGid(activity));
        assertEquals("1", sdk.getPid(activity));
        assertEquals("1", sdk.getMid(activity));
        assertEquals("1", sdk.getPMid(activity));
        assertEquals("1.1.2", sdk.getSdkVer(activity));
    }

    @Test
    public void e_handleRoutesModulesAndAnswersCode2ForUnknown() throws Exception {
        final List<JSONObject> answers = Collections.synchronizedList(new ArrayList<JSONObject>());
        CommonCallback cb = new CommonCallback() {
            public void callback(JSONObject o) {
                answers.add(o);
            }
        };
        CommonSdk sdk = CommonSdk.getInstance();
        sdk.handle(activity, new JSONObject("{\"module\":\"umeng\",\"method\":\"onEvent\"}"), cb);
        sdk.handle(activity, new JSONObject("{\"module\":\"x\",\"method\":\"wxMiniProgram\"}"), cb);
        sdk.handle(activity, new JSONObject("{\"module\":\"x\",\"method\":\"bh_ad_banner\"}"), cb);
        sdk.handle(activity, new JSONObject("{\"module\":\"x\",\"method\":\"nothing\"}"), cb);
        waitFor(() -> answers.size() >= 4);
        assertEquals("umeng sdk not found", answers.get(0).getString("msg"));
        assertFalse(answers.get(1).toString(), "config not matched".equals(answers.get(1).optString("msg")));
        assertFalse(answers.get(2).toString(), "config not matched".equals(answers.get(2).optString("msg")));
        assertEquals(2, answers.get(3).getInt("code"));
        assertEquals("config not matched", answers.get(3).getString("msg"));
    }

    /** The game's CommonSdkCallback: every call is written down ("loginSuccess:<token>", "payFail:<msg>"...). */
    static class GameCallback implements CommonSdkCallback {
        final List<String> events = Collections.synchronizedList(new ArrayList<String>());

        public void onInitSuccess() { events.add("initSuccess"); }
        public void onInitFail(String msg) { events.add("initFail:" + msg); }
        public void onLoginSuccess(Bundle data) { events.add("loginSuccess:" + data.getString("token")); }
        public void onLoginFail(String msg) { events.add("loginFail:" + msg); }
        public void onLogoutSuccess() { events.add("logoutSuccess"); }
        public void onLogoutFail(String msg) { events.add("logoutFail:" + msg); }
        public void onPaySuccess(Bundle data) { events.add("paySuccess"); }
        public void onPayFail(String msg) { events.add("payFail:" + msg); }
        public void onUserSwitchSuccess(Bundle data) { events.add("switchSuccess:" + data.getString("token")); }
        public void onUserSwitchFail(String msg) { events.add("switchFail:" + msg); }
        public void onExitGameSuccess() { events.add("exitSuccess"); }
        public void onExitGameFail() { events.add("exitFail"); }

        /** Events starting with the prefix, oldest first. */
        List<String> all(String prefix) {
            List<String> out = new ArrayList<String>();
            synchronized (events) {
                for (String e : events) {
                    if (e.startsWith(prefix)) out.add(e);
                }
            }
            return out;
        }
    }

    /** Runs the main looper (its clock moving 100 ms a step) until the condition holds, at most 12 s. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 12000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }
}
