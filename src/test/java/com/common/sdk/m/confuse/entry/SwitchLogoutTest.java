package com.common.sdk.m.confuse.entry;

import static com.common.sdk.m.confuse.login.QuickRegisterTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.common.sdk.m.CommonSdk;
import com.common.sdk.m.confuse.dialog2.LoginDialog;
import com.common.sdk.m.confuse.prefs.SdkPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** userSwitch opens the login dialog and a new login reaches onUserSwitchSuccess; userLogout clears the session. */
@RunWith(RobolectricTestRunner.class)
public class SwitchLogoutTest {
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
    public void switchLogsInAgainAsASwitch_logoutClearsTokenAndName() throws Exception {
        quickRegister(activity, game);

        LoginDialog dialog = switchDialog(activity);
        agree(dialog);
        tap(dialog, "btnNext");
        waitUntil(() -> game.events.contains("switch"));
        assertFalse(dialog.isShowing());
        assertEquals("login", game.events.get(game.events.size() - 2));
        assertEquals(1, backend.requests("login.account").size());
        assertFalse(SdkPrefs.getUserToken(activity).isEmpty());

        SdkEntry.getInstance().userLogout();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("logout", game.events.get(game.events.size() - 1));
        assertTrue(SdkPrefs.getUserToken(activity).isEmpty());
        assertTrue(SdkPrefs.getUserName(activity).isEmpty());
        assertTrue(SdkPrefs.getUserVname(activity).isEmpty());
        assertFalse(SdkEntry.userLoggedIn);

        // without a session the next login opens the login dialog
        pastClickGuard();
        CommonSdk.getInstance().userLogin(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(loginDialog());
    }
}
