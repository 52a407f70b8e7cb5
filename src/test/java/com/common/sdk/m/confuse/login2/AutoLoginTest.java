package com.common.sdk.m.confuse.login2;

import static com.common.sdk.m.confuse.login.QuickRegisterTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.common.sdk.auth.app.login.AutoLoginDialog;
import com.common.sdk.m.CommonSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.BackendServer;

/** A second userLogin with a stored token: the auto-login dialog, then token login; "switch" opens the login dialog. */
@RunWith(RobolectricTestRunner.class)
public class AutoLoginTest {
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

    private AutoLoginDialog autoLoginDialog(String name) throws Exception {
        pastClickGuard();
        CommonSdk.getInstance().userLogin(activity);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof AutoLoginDialog);
        assertTrue(d.isShowing());
        assertEquals(name, ((TextView) find(d, "login_auto_name")).getText().toString());
        return (AutoLoginDialog) d;
    }

    @Test
    public void storedTokenLogsInAfterTheTimer_switchOpensTheLoginDialog() throws Exception {
        String[] account = quickRegister(activity, game);
        String firstToken = game.last.getString("token");

        AutoLoginDialog auto = autoLoginDialog(account[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(0, backend.requests("login.token").size());
        waitUntil(() -> logins(game) == 2);
        assertFalse(auto.isShowing());
        assertEquals(1, backend.requests("login.token").size());
        assertNotEquals(firstToken, game.last.getString("token"));

        AutoLoginDialog again = autoLoginDialog(account[0]);
        tap(again, "login_auto_switch");
        assertFalse(again.isShowing());
        assertNotNull(loginDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, backend.requests("login.token").size());
        assertEquals(2, logins(game));
    }
}
