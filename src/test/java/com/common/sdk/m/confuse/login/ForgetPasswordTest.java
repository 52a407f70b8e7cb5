package com.common.sdk.m.confuse.login;

import static com.common.sdk.m.confuse.login.QuickRegisterTest.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.TextView;

import com.common.sdk.m.confuse.dialog2.LoginDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** Forget password: bound phone lookup, SMS code, new password, then account login with it. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {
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
    public void forgetPasswordLooksUpTheBoundPhoneAndResetsThePassword() throws Exception {
        String[] account = quickRegister(activity, game);
        String mobile = "13700001234";
        backend.bindMobile(account[0], mobile);
        LoginDialog dialog = switchDialog(activity);
        tap(dialog, "tvForgetPassword");
        type(dialog, "edPhone", account[0]);
        tap(dialog, "tvCode");
        waitUntil(() -> "137*****234".equals(((TextView) find(dialog, "edPhone")).getText().toString()));
        waitUntil(() -> backend.smsCode(mobile) != null);
        type(dialog, "edCode", backend.smsCode(mobile));
        type(dialog, "edPassword", "newpass99");
        tap(dialog, "btnNext");
        waitToast("找回密码成功，请您重新登录");
        // back on the account page, which logs in with the new password
        assertNotNull(find(dialog, "tvForgetPassword"));
        type(dialog, "edUsername", account[0]);
        type(dialog, "edPassword", "newpass99");
        agree(dialog);
        tap(dialog, "btnNext");
        waitUntil(() -> logins(game) == 2);
        assertFalse(dialog.isShowing());
    }
}
