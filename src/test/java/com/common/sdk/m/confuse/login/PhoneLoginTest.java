package com.common.sdk.m.confuse.login;

import static com.common.sdk.m.confuse.login.QuickRegisterTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/** Phone + SMS code login on the self-run login dialog. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {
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
    public void phoneLoginWithTheSmsCode_aWrongCodeFails() throws Exception {
        String mobile = "13912345678";
        pastClickGuard();
        CommonSdk.getInstance().userLogin(activity);
        shadowOf(Looper.getMainLooper()).idle();
        LoginDialog dialog = loginDialog();
        type(dialog, "edPhone", mobile);
        agree(dialog);
        tap(dialog, "btnNext");
        // the phone page sends the code at once
        waitUntil(() -> backend.smsCode(mobile) != null);
        String code = backend.smsCode(mobile);
        String wrong = code.equals("000000") ? "111111" : "000000";
        type(dialog, "edCode", wrong);
        tap(dialog, "btnNext");
        waitToast("验证码错误");
        assertEquals(0, logins(game));

        type(dialog, "edCode", code);
        tap(dialog, "btnNext");
        waitUntil(() -> logins(game) == 1);
        assertFalse(dialog.isShowing());
        assertEquals("phone", game.last.getString("loginType"));
        assertEquals(mobile, SdkPrefs.getPhoneNumber(activity));
    }

}
