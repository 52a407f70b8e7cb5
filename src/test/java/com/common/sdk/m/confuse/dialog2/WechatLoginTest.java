package com.common.sdk.m.confuse.dialog2;

import static com.common.sdk.m.confuse.login.QuickRegisterTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.common.sdk.m.CommonSdk;
import com.common.sdk.m.utils.SessionInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** WeChat login from the self-run login dialog, through the WeChat stand-in's authorization code. */
@RunWith(RobolectricTestRunner.class)
public class WechatLoginTest {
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

    @Test
    public void wechatEntryLogsInWithTheNickname() throws Exception {
        SessionInfo.pageMode = 2; // loginType=2 in CommonSdkGame.ini: the WeChat page first
        pastClickGuard();
        CommonSdk.getInstance().userLogin(activity);
        shadowOf(Looper.getMainLooper()).idle();
        LoginDialog dialog = loginDialog();
        agree(dialog);
        tap(dialog, "llLoginWx");
        waitUntil(() -> logins(game) == 1);
        assertFalse(dialog.isShowing());
        assertEquals(1, backend.requests("login.third").size());
        assertEquals("wechat", backend.requests("login.third").get(0).get("type"));
        assertEquals("wechat", game.last.getString("loginType"));
        assertTrue(game.last.getString("nickname").startsWith("微信用户"));
    }
}
