package com.common.sdk.m;

import static com.common.sdk.m.CommonSdkInitTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.sdk.m.CommonSdkInitTest.GameCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import cn.tornevia.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.factory.StandInSdk;

/** Lifecycle, login, role reports, exit, logout and switch through CommonSdk against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CommonSdkAccountTest {
    static final String KEY = "core-account-game-key";

    BackendServer backend;
    Activity activity;
    final GameCallback game = new GameCallback();
    final CommonSdk sdk = CommonSdk.getInstance();

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer(KEY).start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void a_lifecycleReachesThePlatformBeforeAndAfterInit() throws Exception {
        lifecycle();
        init(false);
        lifecycle();
        assertEquals(game.events.toString(), 1, game.all("init").size());
    }

    @Test
    public void b_selfRunLoginEndsInLoginSuccessWithTokenThenRealNameCheck() throws Exception {
        init(true);
        login(false);
        String token = game.all("loginSuccess:").get(0).substring("loginSuccess:".length());
        assertFalse(token.isEmpty());
        waitFor(() -> backend.requests("bind.idConf").size() == 1);
        assertEquals(token, backend.requests("bind.idConf").get(0).get("access_token"));
    }

    @Test
    public void c_roleReportsPostTheirActionAndAMissingCreateTimeStopsThere() throws Exception {
        init(false);
        StandInSdk.CALLS.clear();
        sdk.serverSelect(role(true));
        sdk.roleCreate(role(true));
        sdk.roleEnterGame(role(true));
        sdk.roleLevelUp(role(true));
        sdk.roleChangeName(role(true));
        waitFor(() -> backend.roleLogs().size() == 5);
        List<String> actions = new ArrayList<String>();
        for (Map<String, String> log : backend.roleLogs()) {
            actions.add(log.get("action"));
            assertEquals("r-9", new JSONObject(log.get("role_info")).getString("role_id"));
        }
        Collections.sort(actions);   // the five reports are sent at once: the backend may see them in any order
        assertEquals("[changeName, enterGame, roleCreate, roleUplevel, serverSeclet]", actions.toString());
        int ucCalls = ucRoleCalls();
        assertEquals(3, ucCalls);

        sdk.roleCreate(role(false));
        waitFor(() -> backend.roleLogs().size() == 6);
        assertEquals("角色创建时间不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(ucCalls, ucRoleCalls());

        // sdk_debug=1 (the ini's flag, held in the app config): a confirm dialog first, the report after 确定
        sdk.getAppConfig(activity).setDebug(true);
        try {
            sdk.roleLevelUp(role(true));
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            assertEquals(6, backend.roleLogs().size());
            clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
            waitFor(() -> backend.roleLogs().size() == 7);
            assertEquals("roleUplevel", backend.roleLogs().get(6).get("action"));
        } finally {
            sdk.getAppConfig(activity).setDebug(false);
        }
    }

    @Test
    public void d_exitLogoutAndSwitch() throws Exception {
        init(true);
        login(false);

        sdk.doExitGame(activity);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(() -> game.all("exitSuccess").size() == 1);

        Thread.sleep(550);
        login(true);
        String loginToken = game.all("loginSuccess:").get(0).substring("loginSuccess:".length());
        String switchToken = game.all("switchSuccess:").get(0).substring("switchSuccess:".length());
        assertFalse(switchToken.isEmpty() || switchToken.equals(loginToken));

        sdk.userLogout(activity);
        waitFor(() -> game.all("logoutSuccess").size() == 1);
    }

    void init(boolean selfRun) throws Exception {
        backend.setSelfRun(selfRun);
        sdk.onCreate(activity, null);
        sdk.doInit(activity, KEY, game);
        waitFor(() -> !game.all("init").isEmpty());
        assertEquals(game.events.toString(), "initSuccess", game.events.get(0));
    }

    /** userLogin (or userSwitch) and a quick registration in the SDK's login dialog. */
    void login(boolean switching) throws Exception {
        final int before = game.all(switching ? "switchSuccess:" : "loginSuccess:").size();
        if (switching) sdk.userSwitch(activity); else sdk.userLogin(activity);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        final Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog, switching ? "tvReg1" : "llLoginFast");
        waitFor(() -> ((TextView) find(dialog, "edUsername")).length() > 0);
        if (!find(dialog, "ivAgreement").isSelected()) tap(dialog, "ivAgreement");
        tap(dialog, "btnNext");
        waitFor(() -> game.all(switching ? "switchSuccess:" : "loginSuccess:").size() == before + 1);
    }

    static View find(Dialog dialog, String name) {
        int id = dialog.getContext().getResources().getIdentifier(name, "id", dialog.getContext().getPackageName());
        return dialog.findViewById(id);
    }

    static void tap(Dialog dialog, String name) {
        View v = find(dialog, name);
        assertNotNull(name, v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the (first) view showing that text. */
    static void clickText(View root, String text) {
        View v = withText(root, text);
        assertNotNull(text, v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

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

    void lifecycle() {
        sdk.onStart();
        sdk.onRestart();
        sdk.onResume();
        sdk.onNewIntent(new Intent());
        sdk.onActivityResult(1, 0, null);
        sdk.onConfigurationChanged(new Configuration());
        sdk.onRequestPermissionsResult(1, new String[0], new int[0]);
        sdk.onSaveInstanceState(new Bundle());
        sdk.onRestoreInstanceState(new Bundle());
        sdk.onWindowFocusChanged(true);
        sdk.onBackPressed();
        sdk.onPause();
        sdk.onStop();
        sdk.onDestroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static HashMap<String, String> role(boolean withCreateTime) {
        HashMap<String, String> role = new HashMap<String, String>();
        role.put("role_id", "r-9");
        role.put("role_name", "Hero");
        role.put("role_level", "12");
        role.put("server_id", "7");
        role.put("server_name", "S7");
        if (withCreateTime) role.put("role_createtime", "1700000000");
        return role;
    }

    static int ucRoleCalls() {
        int n = 0;
        synchronized (StandInSdk.CALLS) {
            for (SDKParams p : StandInSdk.CALLS) {
                if ("submit_extend_data".equals(p.getFunction())) n++;
            }
        }
        return n;
    }
}
