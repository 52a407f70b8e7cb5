package com.common.sdk.m.confuse.login;

import static com.common.sdk.m.confuse.login.QuickRegisterTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.common.sdk.m.CommonSdk;
import com.common.sdk.m.confuse.account.Account;
import com.common.sdk.m.confuse.account.AccountStore;
import com.common.sdk.m.confuse.dialog2.LoginDialog;
import com.common.sdk.m.confuse.prefs.SdkPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;

/** Account + password login on the self-run account page, and its saved-account dropdown. */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {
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
    public void accountLoginWithItsRules_andTheSavedAccountsDropdown() throws Exception {
        String[] first = quickRegister(activity, game);
        pastClickGuard();
        CommonSdk.getInstance().userLogout(activity);
        String[] second = quickRegister(activity, game);
        LoginDialog dialog = switchDialog(activity);
        // the account page, filled with the last account
        assertEquals(second[0], ((TextView) find(dialog, "edUsername")).getText().toString());

        // an empty field: the tip, nothing sent
        type(dialog, "edPassword", "");
        tap(dialog, "btnNext");
        assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast());
        type(dialog, "edUsername", "");
        type(dialog, "edPassword", second[1]);
        tap(dialog, "btnNext");
        assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.requests("login.account").size());

        // the dropdown lists the saved accounts, newest first; picking one fills name and password
        tap(dialog, "ivMore");
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView list = (ListView) popup.getContentView();
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals(first[0], ((TextView) find(row, "name")).getText().toString());
        list.performItemClick(row, 1, 0);
        assertEquals(first[0], ((TextView) find(dialog, "edUsername")).getText().toString());
        assertEquals(first[1], ((TextView) find(dialog, "edPassword")).getText().toString());
        // deleting one removes it from the list and the device
        tap(dialog, "ivMore");
        find(list.getAdapter().getView(0, null, list), "delete").performClick();
        assertEquals(1, list.getAdapter().getCount());
        List<Account> saved = new AccountStore(activity).loadAll(activity);
        assertEquals(1, saved.size());
        assertEquals(first[0], saved.get(0).getUserName());

        // a wrong password: the server's message, the dialog stays
        type(dialog, "edPassword", "wrong" + first[1]);
        agree(dialog);
        tap(dialog, "btnNext");
        waitToast("密码错误");
        assertTrue(dialog.isShowing());
        assertEquals(2, logins(game));

        type(dialog, "edPassword", first[1]);
        tap(dialog, "btnNext");
        waitUntil(() -> logins(game) == 3);
        assertFalse(dialog.isShowing());
        assertEquals("account", game.last.getString("loginType"));
        assertEquals(first[0], SdkPrefs.getUserName(activity));
    }
}
