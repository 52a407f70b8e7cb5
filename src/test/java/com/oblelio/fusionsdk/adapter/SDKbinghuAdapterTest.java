package com.oblelio.fusionsdk.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;

import backend.BackendServer;
import cn.tornevia.sdk.shell.even.EventPublisher;
import cn.tornevia.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.factory.StandInSdk;
import com.common.sdk.m.CommonSdk;
import com.common.sdk.m.CommonSdkCallback;
import com.common.sdk.m.confuse.prefs.SdkPrefs;
import com.common.sdk.platform.controller.PlatformCore;
import com.oblelio.fusionsdk.GameActivity;
import com.oblelio.fusionsdk.entity.ApiLoginAccount;
import com.oblelio.fusionsdk.entity.FsOrderInfo;
import com.oblelio.fusionsdk.entity.GameRoleInfo;

import java.lang.reflect.InvocationHandler;
import java.time.Duration;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The jobs of the UC channel as the fusion host drives SDKbinghuAdapter. */
@RunWith(RobolectricTestRunner.class)
public class SDKbinghuAdapterTest {
    static final String KEY = "uc-test-game-key";

    BackendServer backend;
    GameActivity act;
    SDKbinghuAdapter ad;
    final List<String> host = Collections.synchronizedList(new ArrayList<String>());
    final List<ApiLoginAccount> accounts = Collections.synchronizedList(new ArrayList<ApiLoginAccount>());

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer(KEY).start();
        act = Robolectric.buildActivity(GameActivity.class).setup().get();
        StandInSdk.CALLS.clear();
        StandInSdk.userCancelsPay = false;
        ad = new SDKbinghuAdapter();
        ad.setSdkParams(Collections.singletonMap("game_key", KEY));
        ad.setListener(new BaseAdapter.HostListener() {
            public void onInitSDK() { host.add("init"); }
            public void onInitSDKFailed(int code, String msg) { host.add("initFailed:" + code); }
            public void onLoginSDK(ApiLoginAccount account) { accounts.add(account); host.add("login"); }
            public void onLoginSDKFailed(int code, String msg) { host.add("loginFailed:" + msg); }
            public void onLogoutSDK() { host.add("logout"); }
            public void onExitSDK() { host.add("exit"); }
        });
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void initReportsSuccessAndFailsWithBackendDown() throws Exception {
        backend.stop();
        ad.onCreate(act);
        ad.initSDK(act);
        waitFor(() -> host.contains("initFailed:-1"));
        assertFalse(ad.isSdkInitSucc());

        backend = new BackendServer(KEY).start();
        ad.initSDK(act);
        waitFor(() -> host.contains("init"));
        assertTrue(ad.isSdkInitSucc());
    }

    @Test
    public void loginHandsHostTheTokenOfTheUcSession() throws Exception {
        initAndLogin();
        ApiLoginAccount account = accounts.get(0);
        assertFalse(account.getToken().isEmpty());
        assertEquals(account.getToken(), account.getExtra().get("access_token"));
        String sid = new JSONObject(backend.requests("login.partner").get(0).get("partner_login_data")).getString("sid");
        assertTrue(sid.startsWith("uc-sid-"));
    }

    @Test
    public void ucSwitchRequestLogsOutAndNextLoginLogsInAgain() throws Exception {
        initAndLogin();
        EventPublisher.instance().publish(23, "switch account");
        waitFor(() -> host.contains("logout"));

        Thread.sleep(550);
        ad.login(act, "");
        waitFor(() -> accounts.size() == 2);
        assertNotEquals(accounts.get(0).getToken(), accounts.get(1).getToken());
        List<Map<String, String>> logins = backend.requests("login.partner");
        assertEquals(2, logins.size());
        assertNotEquals(logins.get(0).get("partner_login_data"), logins.get(1).get("partner_login_data"));
    }

    @Test
    public void payCreatesOrderPaysWithUcAndCancelEndsInPayFail() throws Exception {
        initAndLogin();
        final List<String> payFails = watchPayFails();
        Thread.sleep(550);
        ad.pay(act, new FsOrderInfo(6, "fs-1", "60 gems"), role(3), new JSONObject());
        waitFor(() -> calls("pay").size() == 1);
        String orderNo = backend.lastOrderNo();
        SDKParams ucPay = calls("pay").get(0);
        assertEquals(orderNo, ucPay.get("cpOrderId", ""));
        assertEquals("6.00", ucPay.get("amount", ""));
        assertEquals("MD5", ucPay.get("signType", ""));
        assertFalse(ucPay.get("sign", "").isEmpty());
        String pollQueue = "bh_order_query_" + SdkPrefs.getGameId(act) + "_" + SdkPrefs.getGamePid(act);
        assertTrue(act.getSharedPreferences(pollQueue, Context.MODE_PRIVATE).contains(orderNo));
        idle();
        assertTrue(payFails.isEmpty());

        StandInSdk.userCancelsPay = true;
        Thread.sleep(550);
        ad.pay(act, new FsOrderInfo(6, "fs-2", "60 gems"), role(3), new JSONObject());
        waitFor(() -> payFails.contains("pay_cancel"));
    }

    @Test
    public void roleInfoIsReportedWithItsActionsAndGivenToUc() throws Exception {
        initAndLogin();
        for (int type : new int[]{1, 2, 3, 6}) {
            ad.submitGameRoleInfo(act, role(type));
        }
        waitFor(() -> backend.roleLogs().size() == 5 && calls("submit_extend_data").size() == 3);
        List<String> actions = new ArrayList<String>();
        for (Map<String, String> log : backend.roleLogs()) {
            actions.add(log.get("action"));
        }
        assertTrue(actions.containsAll(Arrays.asList("roleCreate", "roleUplevel", "serverSeclet", "enterGame", "changeName")));
        SDKParams created = calls("submit_extend_data").get(0);
        assertEquals("r-1", created.get("roleId", ""));
        assertEquals(Long.valueOf(30), created.get("roleLevel", 0L));
        assertEquals(Long.valueOf(1700000000L), created.get("roleCTime", 0L));
    }

    @Test
    public void deleteRoleLogsOutThroughUc() throws Exception {
        initAndLogin();
        ad.callFunction(act, "deleteRole", "");
        waitFor(() -> Collections.frequency(host, "logout") == 2);
        assertEquals(1, calls("logout").size());
    }

    @Test
    public void exitGoesThroughUcAndFinishesTheActivity() throws Exception {
        init();
        ad.exit(act);
        waitFor(() -> host.contains("exit"));
        assertEquals(1, calls("exit_sdk").size());
        assertTrue(act.isFinishing());
    }

    @Test
    public void lifecycleReachesUcAndDestroyDetachesItsReceiverUntilNextInit() throws Exception {
        init();
        ad.onRestart(act);
        ad.onStart(act);
        ad.onResume(act);
        ad.onNewIntent(new Intent());
        ad.onConfigurationChanged(new Configuration());
        ad.onActivityResult(act, 1, 0, null);
        ad.onRequestPermissionsResult(1, new String[0], new int[0]);
        ad.onSaveInstanceState(new Bundle());
        ad.onRestoreInstanceState(new Bundle());
        ad.onWindowFocusChanged(true);
        ad.onPause(act);
        ad.onStop(act);
        ad.onDestroy(act);
        EventPublisher.instance().publish(23, "switch account");
        idle();
        assertFalse(host.contains("logout"));

        host.clear();
        ad.initSDK(act);
        waitFor(() -> host.contains("init"));
        EventPublisher.instance().publish(23, "switch account");
        waitFor(() -> host.contains("logout"));
    }

    // --- the host's part ---

    void init() throws Exception {
        ad.onCreate(act);
        ad.initSDK(act);
        waitFor(() -> host.contains("init"));
    }

    void initAndLogin() throws Exception {
        init();
        Thread.sleep(550);
        ad.login(act, "");
        waitFor(() -> accounts.size() == 1);
    }

    static GameRoleInfo role(int dataType) {
        return new GameRoleInfo(dataType, 7, "S7", "r-1", "Hero", 30, 1700000000L);
    }

    static List<SDKParams> calls(String function) {
        List<SDKParams> out = new ArrayList<SDKParams>();
        synchronized (StandInSdk.CALLS) {
            for (SDKParams p : StandInSdk.CALLS) {
                if (function.equals(p.getFunction())) out.add(p);
            }
        }
        return out;
    }

    /** Records the onPayFail the UC platform reports, passing every call on. */
    static List<String> watchPayFails() {
        final List<String> fails = Collections.synchronizedList(new ArrayList<String>());
        PlatformCore platform = CommonSdk.getPlatform();
        final CommonSdkCallback inner = platform.getPlatformCallBack();
        platform.setPlatformCallBack((CommonSdkCallback) Proxy.newProxyInstance(CommonSdkCallback.class.getClassLoader(),
                new Class<?>[]{CommonSdkCallback.class}, new InvocationHandler() {
                    public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
                        if (m.getName().equals("onPayFail")) fails.add((String) args[0]);
                        return m.invoke(inner, args);
                    }
                }));
        return fails;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(50);
        }
    }
}
