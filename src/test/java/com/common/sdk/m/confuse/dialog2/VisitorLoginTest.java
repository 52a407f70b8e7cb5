package com.common.sdk.m.confuse.dialog2;

import static com.common.sdk.m.confuse.login.QuickRegisterTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.common.sdk.auth.app.login.LoginBindDialog;
import com.common.sdk.confuse.settings.UserSettings;
import com.common.sdk.m.CommonSdk;
import com.common.sdk.m.confuse.account.AccountStore;
import com.common.sdk.m.confuse.entry.SdkEntry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Visitor login on the self-run login dialog, then the visitor's bind dialog (the web page's bindVistor). */
@RunWith(RobolectricTestRunner.class)
public class VisitorLoginTest {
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

    /** The view in the tree whose text is that text. */
    static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void visitorLoginAfterAgreementAndWarning_thenTheBindDialogOpens() throws Exception {
        pastClickGuard();
        CommonSdk.getInstance().userLogin(activity);
        shadowOf(Looper.getMainLooper()).idle();
        LoginDialog dialog = loginDialog();
        View visitor = find(dialog, "llLoginVisitor");
        assertEquals(View.VISIBLE, visitor.getVisibility());

        // the agreement must be ticked first
        tap(dialog, "llLoginVisitor");
        assertEquals("请确认及勾选同意服务条款", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.requests("login.visitor").size());

        // the visitor warning with the init's title and prompt; OK logs in as visitor
        agree(dialog);
        tap(dialog, "llLoginVisitor");
        Dialog warning = ShadowDialog.getLatestDialog();
        View decor = warning.getWindow().getDecorView();
        assertNotNull(withText(decor, "游客登录"));
        assertNotNull(withText(decor, "游客账号换设备后无法找回，建议绑定手机号"));
        Button ok = (Button) withText(decor, "确定");
        ok.performClick();
        waitUntil(() -> logins(game) == 1);
        assertFalse(dialog.isShowing());
        assertEquals("visitor", game.last.getString("loginType"));
        assertEquals(1, backend.requests("login.visitor").size());
        assertTrue(UserSettings.isVisitor(activity));
        assertTrue(new AccountStore(activity).loadAll(activity).isEmpty());

        // the account page's bindVistor: the bind dialog
        SdkEntry.getInstance().refreshCore();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog bind = ShadowDialog.getLatestDialog();
        assertTrue(bind instanceof LoginBindDialog);
        assertTrue(bind.isShowing());
    }
}
