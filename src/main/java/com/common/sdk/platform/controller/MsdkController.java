package com.common.sdk.platform.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.common.sdk.framework.permission.PermissionRequester;
import com.common.sdk.framework.utils.CommonUtil;
import com.common.sdk.framework.utils.LogUtil;
import com.common.sdk.m.CommonSdk;
import com.common.sdk.m.CommonSdkCallback;
import com.common.sdk.m.confuse.bridge.AdCache;
import com.common.sdk.m.confuse.bridge.AdConfigManager;
import com.common.sdk.m.confuse.bridge.BuglyModule;
import com.common.sdk.m.confuse.bridge.GameListManager;
import com.common.sdk.m.confuse.bridge.MsaBridge;
import com.common.sdk.m.confuse.bridge.SceneManager;
import com.common.sdk.m.confuse.bridge.UmengBridge;
import com.common.sdk.m.confuse.bridge.WxBridge;
import com.common.sdk.m.confuse.deviceid.DeviceIdReporter;
import com.common.sdk.m.confuse.dialog.PlayTimeHelper;
import com.common.sdk.m.confuse.log.LogDispatcher;
import com.common.sdk.confuse.login.AuthHelper;
import com.common.sdk.m.confuse.prefs.SdkPrefs;
import com.common.sdk.confuse.settings.UserSettings;
import com.common.sdk.m.confuse.dialog.ConfirmDialog;
import com.common.sdk.app.http.ApiConfig;
import com.common.sdk.app.http.HttpManager;
import com.common.sdk.app.http.HttpResponseHandler;
import com.common.sdk.m.interfaces.MsdkCallback;
import com.common.sdk.m.interfaces.MsdkInterface;
import com.common.sdk.m.model.GameConfigLoader;
import com.common.sdk.m.model.MConfigManager;
import com.common.sdk.m.model.SdkConfigLoader;
import com.common.sdk.m.model.bean.MAppBean;
import com.common.sdk.m.model.bean.MsdkBean;
import com.common.sdk.m.utils.MCommonUtil;
import com.common.sdk.m.utils.SdkBootstrap;
import com.common.sdk.m.utils.SdkLog;
import com.common.sdk.m.utils.SessionInfo;
import com.common.sdk.ui.views.SplashDialog;
import com.common.sdk.open.http.OpenHttpParams;
import com.common.sdk.open.interfaces.AdCallback;
import com.common.sdk.open.interfaces.CommonCallback;
import com.common.sdk.open.main.OpenHttpUtils;
import com.common.sdk.open.utils.OUtils;
import com.common.sdk.open.utils.StringDecoder;

import java.util.HashMap;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class MsdkController implements MsdkInterface {
    public static final AtomicInteger sequence = new AtomicInteger(1);
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Handler postHandler = new Handler(Looper.getMainLooper());
    private long lastActionTime;
    boolean logEnabled = false;
    private final int initType = 1;
    private int initRetryCount = 1;
    Context context;
    HttpResponseHandler httpHelper;
    PlatformCore platform;
    PlatformLogCore platformLog;
    CommonSdkCallback initCallback;
    MsdkBean msdkBean;
    HttpManager httpManager;

    boolean pendingStart = false;
    boolean pendingResume = false;
    boolean pendingStartLog = false;
    boolean pendingResumeLog = false;
    private MAppBean appBean;
    private SplashDialog splashDialog;
    private Properties configProps;
    private int splashRetryCount = 0;

    private void showSplash(boolean showKey) {
        logDebug(StringDecoder.decode("c2hvd0luaXRTcGxhc2g6") + showKey);
        if (showKey && splashDialog == null) {
            if (context != null) {
                splashDialog = new SplashDialog(this.context);
                splashDialog.setCallback(new SplashEndCallback(this));
            }
        }
        if (showKey && splashDialog != null && !splashDialog.isShowing()) {
            splashDialog.show();
        }
    }

    final void hideSplash() {
        logDebug(StringDecoder.decode("aGlkZUluaXRTcGxhc2g="));
        if (splashDialog != null && splashDialog.isShowing()) {
            splashDialog.dismiss();
        }
        splashDialog = null;
    }

    protected void putHttpParam(String key, String value) {
        httpManager.onStatus(key, value);
    }

    void logInfo(String msg) {
        SdkLog.verboseTagged(StringDecoder.decode("TXNka01hbmFnZXI="), msg);
        SdkLog.error(StringDecoder.decode("TXNka01hbmFnZXI="), msg);
    }

    public void runOnMainThread(Runnable r) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(r);
    }

    private void logDebug(String msg) {
        SdkLog.verboseTagged(StringDecoder.decode("TXNka01hbmFnZXI="), msg);
    }

    final void checkPermissions() {
        if (StringDecoder.decode("MA==").equals(
                configProps.getProperty(StringDecoder.decode("cmVxUGVybQ=="), StringDecoder.decode("MQ==")))) {
            startInitRequest(msdkBean.isShowSplash(), false);
            return;
        }
        String[] permissions = new String[]{
                StringDecoder.decode("YW5kcm9pZC5wZXJtaXNzaW9uLlJFQURfUEhPTkVfU1RBVEU="),
                StringDecoder.decode("YW5kcm9pZC5wZXJtaXNzaW9uLlJFQURfRVhURVJOQUxfU1RPUkFHRQ=="),
                StringDecoder.decode("YW5kcm9pZC5wZXJtaXNzaW9uLldSSVRFX0VYVEVSTkFMX1NUT1JBR0U=")};
        PermissionRequester.requestPermissionsIfNeeded((Activity) context, permissions,
                new PermissionResultCallback(this));
    }

    private void handleSplash() {
        logDebug(StringDecoder.decode("c2hvd0luaXRTcGxhc2hXaXRoUGljdHVyZQ=="));
        if (splashDialog != null && splashDialog.isShowing()) {
            splashDialog.loadBackground();
        } else if (splashDialog != null && splashDialog.getCallback() != null) {
            splashDialog.getCallback().onEnd();
        } else {
            initPlatform();
        }
    }

    final synchronized void initPlatform() {
        logInfo(StringDecoder.decode("aW5pdFBsYXRmb3Jt"));
        platform = CommonSdk.getPlatform();
        platform.setPlatformConfig(msdkBean);
        platform.doInit(context, StringDecoder.decode(""), initCallback);
    }

    private void logLoginEvent(Bundle params) {
        boolean isRegister = false;
        String loginType = StringDecoder.decode("bm9ybWFs");
        if (params.containsKey(StringDecoder.decode("aXNfcmVn"))) {
            isRegister = params.getBoolean(StringDecoder.decode("aXNfcmVn"));
        }
        if (params.containsKey(StringDecoder.decode("cmVnX3R5cGU="))) {
            loginType = params.getString(StringDecoder.decode("cmVnX3R5cGU="));
        }
        if (isRegister) {
            if (platformLog != null) {
                Bundle registerParams = new Bundle();
                registerParams.putString(StringDecoder.decode("bG9naW5UeXBl"), loginType);
                registerParams.putString(StringDecoder.decode("c3RhdGU="), StringDecoder.decode("c3VjY2Vzcw=="));
                platformLog.LogRegister(registerParams);
            }
        } else {
            if (platformLog != null) {
                Bundle loginParams = new Bundle();
                loginParams.putString(StringDecoder.decode("bG9naW5UeXBl"), loginType);
                loginParams.putString(StringDecoder.decode("c3RhdGU="), StringDecoder.decode("c3VjY2Vzcw=="));
                platformLog.LogLogin(loginParams);
            }
        }
    }

    final void initModules() {
        AdCache.clearScenes(context);
        AdConfigManager.clearAdsCache(context);
        httpManager.fetchAdList(new ReportCallback(this));
        SceneManager.reportGameInfo(context);
        GameListManager.requestGameList(context);
    }

    final void validateAndPay(Context context, HashMap<String, String> payParams) {
        String money = payParams.get(StringDecoder.decode("bW9uZXk="));
        String order_no = payParams.get(StringDecoder.decode("b3JkZXJfbm8="));
        String order_name = payParams.get(StringDecoder.decode("b3JkZXJfbmFtZQ=="));
        String role_id = payParams.get(StringDecoder.decode("cm9sZV9pZA=="));
        String role_name = payParams.get(StringDecoder.decode("cm9sZV9uYW1l"));
        String role_level = payParams.get(StringDecoder.decode("cm9sZV9sZXZlbA=="));
        String server_id = payParams.get(StringDecoder.decode("c2VydmVyX2lk"));
        String server_name = payParams.get(StringDecoder.decode("c2VydmVyX25hbWU="));
        if (TextUtils.isEmpty(money) ||
                TextUtils.isEmpty(order_no) ||
                TextUtils.isEmpty(order_name) ||
                TextUtils.isEmpty(role_id) ||
                TextUtils.isEmpty(role_name) ||
                TextUtils.isEmpty(role_level) ||
                TextUtils.isEmpty(server_id) ||
                TextUtils.isEmpty(server_name)) {
            initCallback.onPayFail(StringDecoder.decode("5pSv5LuY5Y+C5pWw5Li656m6"));
            return;
        }
        if (platform != null) {
            httpManager.onMessage(StringDecoder.decode("cGF5"));
            platform.userPay(context, payParams);
        }
    }

    final void payWithSecurityCheck(Context context, HashMap<String, String> payParams) {
        if (PlayTimeHelper.isAntiAddictionOn()) {
            PlayTimeHelper.checkAntiAddiction(context, new ServerSelectDialogCallback(this, context, payParams));
        } else {
            validateAndPay(context, payParams);
        }
    }

    void initPlatformOrSplash(boolean checked) {
        logInfo(StringDecoder.decode("aW5pdEFjdGlvbg=="));
        if (MConfigManager.getIsNewLogin(context) || !checked) {
            initPlatform();
        } else {
            handleSplash();
        }
    }

    private boolean isPlatformReady() {
        if (platform == null) {
            logDebug(StringDecoder.decode("c2Rr6L+Y5pyq5Yid5aeL5YyW5oiQ5Yqf"));
            showToast(CommonUtil.getStringByName(
                    StringDecoder.decode("Y29tbW9uX3Nka190aXBzX2Vycm9yX25ldHdvcms="), context));
            startInitRequest(msdkBean.isShowSplash(), true);
            return false;
        }
        return true;
    }

    final void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    // Rejects a call made within 500 ms of the previous one
    private boolean isDuplicateClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastActionTime <= 500) {
            logInfo(StringDecoder.decode("546p5a625b+r6YCf54K55Ye75LqG77yM5oiW6ICFQ1DosIPnlKjmjqXlj6PlpKrov4fpopHnuYE="));
            lastActionTime = currentTime;
            return true;
        }
        lastActionTime = currentTime;
        return false;
    }

    @Override
    public void doExitGame(Context context) {
        logInfo(StringDecoder.decode("ZG9FeGl0R2FtZQ=="));
        runOnMainThread(new ExitGameRunnable(this, context));
    }

    @Override
    public void doInit(Context context, String gameKey, CommonSdkCallback cb) {
        this.context = context;
        CommonSdk.getPlatform().beforeInit(context, new InitCallback(this, context, gameKey, cb));
    }

    public void dispatchSaveState(Bundle outState) {
        logDebug(StringDecoder.decode("b25TYXZlSW5zdGFuY2VTdGF0ZQ=="));
        if (platform != null) {
            platform.onSaveInstanceState(outState);
        }
    }

    public void forwardCreate(Context context, Bundle savedInstanceState) {
        logDebug(StringDecoder.decode("b25DcmVhdGU="));
        CommonSdk.getPlatform().onCreate(context, savedInstanceState);
    }

    public void forwardRestoreState(Bundle savedInstanceState) {
        logDebug(StringDecoder.decode("b25SZXN0b3JlSW5zdGFuY2VTdGF0ZQ=="));
        if (platform != null) {
            platform.onRestoreInstanceState(savedInstanceState);
        }
    }

    public void forwardWindowFocus(boolean hasFocus) {
        logDebug(StringDecoder.decode("b25XaW5kb3dGb2N1c0NoYW5nZWQ="));
        if (platform != null) {
            platform.onWindowFocusChanged(hasFocus);
        }
    }

    public void notifyBackPressed() {
        logDebug(StringDecoder.decode("b25CYWNrUHJlc3NlZA=="));
        if (platform != null) {
            platform.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        logDebug(StringDecoder.decode("b25BY3Rpdml0eVJlc3VsdA=="));
        if (platform != null) {
            platform.onActivityResult(requestCode, resultCode, data);
        }
        if (platformLog != null) {
            platformLog.LogActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        logDebug(StringDecoder.decode("b25Db25maWd1cmF0aW9uQ2hhbmdlZA=="));
        if (platform != null) {
            platform.onConfigurationChanged(newConfig);
        }
        if (platformLog != null) {
            platformLog.LogConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onDestroy() {
        logDebug(StringDecoder.decode("b25EZXN0cm95"));
        if (platform != null) {
            platform.onDestroy();
        }
    }

    @Override
    public void onNewIntent(Intent newIntent) {
        logDebug(StringDecoder.decode("b25OZXdJbnRlbnQ="));
        if (platform != null) {
            platform.onNewIntent(newIntent);
        }
        if (platformLog != null) {
            platformLog.LogNewIntent(newIntent);
        }
    }

    @Override
    public void onPause() {
        logDebug(StringDecoder.decode("b25QYXVzZQ=="));
        if (platform != null) {
            platform.onPause();
        }
        if (platformLog != null) {
            platformLog.LogPause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        logDebug(StringDecoder.decode("b25SZXF1ZXN0UGVybWlzc2lvbnNSZXN1bHQ="));
        if (platform != null) {
            platform.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onRestart() {
        logDebug(StringDecoder.decode("b25SZXN0YXJ0"));
        if (platform != null) {
            platform.onRestart();
        }
        if (platformLog != null) {
            platformLog.LogRestart();
        }
    }

    @Override
    public void onResume() {
        logDebug(StringDecoder.decode("b25SZXN1bWU="));
        if (platform != null) {
            platform.onResume();
        } else {
            pendingResume = true;
        }
        if (logEnabled) {
            if (platformLog != null) {
                platformLog.LogResume();
            }
        } else {
            pendingResumeLog = true;
        }
        AdConfigManager.onResumeAds(context);
    }

    @Override
    public void onStart() {
        logDebug(StringDecoder.decode("b25TdGFydA=="));
        if (platform != null) {
            platform.onStart();
        } else {
            pendingStart = true;
        }
        if (logEnabled) {
            if (platformLog != null) {
                platformLog.LogStart();
            }
        } else {
            pendingStartLog = true;
        }
    }

    @Override
    public void onStop() {
        logDebug(StringDecoder.decode("b25TdG9w"));
        if (platform != null) {
            platform.onStop();
        }
        if (platformLog != null) {
            platformLog.LogStop();
        }
    }

    @Override
    public void roleChangeName(final HashMap<String, String> roleInfoMap) {
        checkLogStatus(roleInfoMap);
        logDebug(StringDecoder.decode("cm9sZVVwZGF0ZQo=") + roleInfoMap.toString());
        if (platform != null) {
            CommonUtil.mapToMapTrim(roleInfoMap);
            HashMap<String, String> trimmedRoleInfoMap = new HashMap<>(roleInfoMap);
            if (appBean.isDebug()) {
                reportRoleInfo(StringDecoder.decode("cm9sZVVwZGF0ZQ=="), trimmedRoleInfoMap,
                        new RoleChangeNameCallback(this, trimmedRoleInfoMap));
                return;
            }
            platform.roleChangeName(trimmedRoleInfoMap);
        }
    }

    @Override
    public void roleCreate(final HashMap<String, String> roleInfoMap) {
        checkLogStatus(roleInfoMap);
        logDebug(StringDecoder.decode("cm9sZUNyZWF0ZQo=") + roleInfoMap.toString());
        if (platform != null) {
            CommonUtil.mapToMapTrim(roleInfoMap);
            HashMap<String, String> trimmedRoleInfoMap = new HashMap<>(roleInfoMap);
            if (appBean.isDebug()) {
                reportRoleInfo(StringDecoder.decode("cm9sZUNyZWF0ZQ=="), trimmedRoleInfoMap,
                        new RoleCreateCallback(this, trimmedRoleInfoMap));
            } else {
                platform.roleCreate(trimmedRoleInfoMap);
                platformLog.LogRoleCreate(trimmedRoleInfoMap);
            }
        }

        // Report the role level, then the game list
        try {
            String level = roleInfoMap.get(StringDecoder.decode("cm9sZV9sZXZlbA=="));
            if (level != null) {
                UmengBridge.setPlayerLevel(context, Integer.parseInt(level));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        GameListManager.setCacheFlag(context);
        GameListManager.tryShow((Activity) context);
    }

    @Override
    public void roleEnterGame(final HashMap<String, String> roleInfoMap) {
        checkLogStatus(roleInfoMap);
        logDebug(StringDecoder.decode("cm9sZUVudGVyR2FtZQo=") + roleInfoMap.toString());

        if (platform != null) {
            CommonUtil.mapToMapTrim(roleInfoMap);
            HashMap<String, String> trimmedRoleInfoMap = new HashMap<>(roleInfoMap);
            if (appBean.isDebug()) {
                reportRoleInfo(StringDecoder.decode("cm9sZUVudGVyR2FtZQ=="), trimmedRoleInfoMap,
                        new RoleEnterGameCallback(this, trimmedRoleInfoMap));
            } else {
                platform.roleEnterGame(trimmedRoleInfoMap);
                platformLog.LogRoleEnterGame(trimmedRoleInfoMap);
            }
        }

        GameListManager.tryShow((Activity) context);
    }

    @Override
    public void roleLevelUp(final HashMap<String, String> roleInfoMap) {
        checkLogStatus(roleInfoMap);
        logDebug(StringDecoder.decode("cm9sZVVwZ3JhZGUK") + roleInfoMap.toString());
        if (platform != null) {
            CommonUtil.mapToMapTrim(roleInfoMap);
            HashMap<String, String> trimmedRoleInfoMap = new HashMap<>(roleInfoMap);
            if (appBean.isDebug()) {
                reportRoleInfo(StringDecoder.decode("cm9sZVVwZ3JhZGU="), trimmedRoleInfoMap,
                        new RoleLevelUpCallback(this, trimmedRoleInfoMap));
            } else {
                platform.roleLevelUp(trimmedRoleInfoMap);
                platformLog.LogRoleLevelUp(trimmedRoleInfoMap);
            }
        }

        // Report the role level
        try {
            String level = roleInfoMap.get(StringDecoder.decode("cm9sZV9sZXZlbA=="));
            if (level != null) {
                UmengBridge.setPlayerLevel(context, Integer.parseInt(level));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void serverSelect(final HashMap<String, String> roleInfoMap) {
        logDebug(StringDecoder.decode("c2VydmVyU2VsZWN0Cg==") + roleInfoMap.toString());
        if (platform != null) {
            CommonUtil.mapToMapTrim(roleInfoMap);
            HashMap<String, String> trimmedRoleInfoMap = new HashMap<>(roleInfoMap);
            if (appBean.isDebug()) {
                reportRoleInfo(StringDecoder.decode("c2VydmVyU2VsZWN0"), trimmedRoleInfoMap,
                        new ServerSelectCallback(this, trimmedRoleInfoMap));
                return;
            }
            platform.serverSelect(trimmedRoleInfoMap);
        }
    }

    @Override
    public void userLogin(Context context) {
        logDebug(StringDecoder.decode("dXNlckxvZ2lu"));
        if (isDuplicateClick()) {
            return;
        }
        if (isPlatformReady()) {
            httpManager.onMessage(StringDecoder.decode("bG9naW4="));
            runOnMainThread(new LoginRunnable(this, context));
        }
    }

    @Override
    public void userLogout(Context context) {
        logDebug(StringDecoder.decode("dXNlckxvZ291dA=="));
        if (platform != null) {
            platform.userLogout(context);
        }
    }

    @Override
    public void userPay(final Context context, final HashMap<String, String> payParams) {
        logDebug(StringDecoder.decode("dXNlclBheQo=") + payParams.toString());
        if (isDuplicateClick()) {
            return;
        }
        runOnMainThread(new MapTrimRunnable(this, payParams));
    }

    @Override
    public void userSwitch(Context context) {
        logDebug(StringDecoder.decode("dXNlclN3aXRjaA=="));
        if (isDuplicateClick()) {
            return;
        }
        if (isPlatformReady()) {
            runOnMainThread(new SwitchUserRunnable(this, context));
        }
    }

    public void doAction(Activity activity, JSONObject param, CommonCallback callback) {
        String module, method;
        if (param == null) {
            OUtils.callback(callback, 2);
            return;
        }
        module = param.optString(StringDecoder.decode("bW9kdWxl"));
        method = param.optString(StringDecoder.decode("bWV0aG9k"));
        if (StringDecoder.decode("dW1lbmc=")
                .equals(module)) {
            UmengBridge.dispatch(activity, param, callback);
        } else if (StringDecoder.decode("YmhHYW1l")
                .equals(module)) {
            SceneManager.dispatchScene(activity, param, callback);
        } else if (StringDecoder.decode("Y2hhbm5lbA==")
                .equals(module) || module.startsWith(StringDecoder.decode("Y2hhbm5lbF8="))) {
            CommonSdk.getPlatform().handle(activity, param, callback);
        } else if (StringDecoder.decode("YmhfZ2FtZV9hZF9sb2Fk")
                .equals(method)) {
            SceneManager.dispatchScene(activity, param, callback);
        } else if (StringDecoder.decode("YmhfZ2FtZV9hZF9zaG93")
                .equals(method)) {
            SceneManager.dispatchScene(activity, param, callback);
        } else if (StringDecoder.decode("d3hNaW5pUHJvZ3JhbQ==")
                .equals(method)) {
            WxBridge.dispatch(activity, param, callback);
        } else if (StringDecoder.decode("bWFubGluZ0NoYW5uZWxJZA==")
                .equals(method)) {
            try {
                Class<?> mgsClass = Class.forName(StringDecoder.decode("Y29tLm1sZ2FtZS5zZGsuTUxTREs="));
                Object instance = mgsClass.getMethod(StringDecoder.decode("Z2V0SW5zdGFuY2U=")).invoke(null);
                int channelId = (Integer) mgsClass.getMethod(StringDecoder.decode("Z2V0Q3VyckNoYW5uZWw="))
                        .invoke(instance);
                OUtils.callback(callback, 1, StringDecoder.decode("Y2hhbm5lbElk"), Integer.valueOf(channelId));
            } catch (Exception e) {
                e.printStackTrace();
                OUtils.callback(callback, 2);
            }
        } else if (AdConfigManager.adTypeMap.containsKey(method)) {
            AdConfigManager.getAdData(activity, param, callback);
        } else if (param.has(StringDecoder.decode("YmhfbG9nX2NvZGU="))) {
            AdConfigManager.handleAdEvent(activity, param, callback);
        } else {
            OUtils.callback(callback, 2, StringDecoder.decode("Y29uZmlnIG5vdCBtYXRjaGVk"));
        }
    }

    public void loadBannerAd(Activity activity, JSONObject param, AdCallback callback) {
        AdCache.showScene(activity, param, callback, StringDecoder.decode("bG9hZEJhbm5lckFk"));
    }

    public void loadNativeAd(Activity activity, JSONObject param, AdCallback callback) {
        AdCache.showScene(activity, param, callback, StringDecoder.decode("bG9hZE5hdGl2ZUFk"));
    }

    public void loadInterstitialAd(Activity activity, JSONObject param, AdCallback callback) {
        AdCache.showScene(activity, param, callback, StringDecoder.decode("bG9hZEludGVyc3RpdGlhbEFk"));
    }

    public void loadRewardAd(Activity activity, JSONObject param, AdCallback callback) {
        AdCache.showScene(activity, param, callback, StringDecoder.decode("bG9hZFJld2FyZEFk"));
    }

    public void loadFullVideoAd(Activity activity, JSONObject param, AdCallback callback) {
        AdCache.showScene(activity, param, callback, StringDecoder.decode("bG9hZEZ1bGxWaWRlb0Fk"));
    }

    public void showInterstitialAd(Activity activity, JSONObject param, AdCallback callback) {
        AdCache.showScene(activity, param, callback, StringDecoder.decode("c2hvd0ludGVyc3RpdGlhbEFk"));
    }

    public void showRewardAd(Activity activity, JSONObject param, AdCallback callback) {
        AdCache.showScene(activity, param, callback, StringDecoder.decode("c2hvd1Jld2FyZEFk"));
    }

    public void showFullVideoAd(Activity activity, JSONObject param, AdCallback callback) {
        AdCache.showScene(activity, param, callback, StringDecoder.decode("c2hvd0Z1bGxWaWRlb0Fk"));
    }

    public void destroyBannerAd(Activity activity, JSONObject param, AdCallback callback) {
        AdCache.showScene(activity, param, callback, StringDecoder.decode("ZGVzdHJveUJhbm5lckFk"));
    }

    public void destroyNativeAd(Activity activity, JSONObject param, AdCallback callback) {
        AdCache.showScene(activity, param, callback, StringDecoder.decode("ZGVzdHJveU5hdGl2ZUFk"));
    }

    public void showSplashAd(Activity activity, JSONObject param, AdCallback callback) {
        AdCache.showScene(activity, param, callback, StringDecoder.decode("c2hvd1NwbGFzaEFk"));
    }

    @Override
    public void openUserNameAuth(Context context, boolean show) {
        platform.openUserNameAuth(context, show);
    }

    void handleInitFailure(String message) {
        if (initRetryCount < initType) {
            initRetryCount++;
            logDebug(StringDecoder.decode("5Yid5aeL5YyW5aSx6LSl77yM6K+35rGC6YeN6K+VOg==") + initRetryCount);
            startInitRequest(msdkBean.isShowSplash(), false);
        } else {
            initCallback.onInitFail(message);
        }
        logInfo(message);
    }

    void setInitCallback(CommonSdkCallback cb) {
        initCallback = new SdkCallbackRelay(this, cb);
    }

    void handleLoginSuccess(Bundle userInfoBundle, CommonSdkCallback cb,
                                    boolean isSwitch) {
        if (UserSettings.isVisitor(context)) {
            SdkLog.warn(StringDecoder.decode("5ri45a6i5peg6ZyA6K+35rGC5a6e5ZCN54q25oCB"));
            if (isSwitch) {
                logDebug(StringDecoder.decode("Y2FsbGJhY2sub25Vc2VyU3dpdGNoU3VjY2VzcyBidW5kbGUgPSA=") + userInfoBundle);
                cb.onUserSwitchSuccess(userInfoBundle);
            } else {
                logDebug(StringDecoder.decode("Y2FsbGJhY2sub25Mb2dpblN1Y2Nlc3MgYnVuZGxlID0g") + userInfoBundle);
                cb.onLoginSuccess(userInfoBundle);
            }
        } else {
            AuthHelper.login(context, userInfoBundle,
                    new LoginResultCallback(this, userInfoBundle, isSwitch, cb));
        }

        logLoginEvent(userInfoBundle);

        OrderQueryManager.getInstance().resumeQueries();

        DeviceIdReporter.requestDeviceId(context);
        UmengBridge.onProfileSignIn(context);
        BuglyModule.reportUserId(context);

        if (LogDispatcher.operationEnabled) {
            try {
                boolean isReg = false;
                if (userInfoBundle.containsKey(StringDecoder.decode("aXNfcmVn"))) {
                    isReg = userInfoBundle.getBoolean(StringDecoder.decode("aXNfcmVn"));
                }

                Bundle opData = new Bundle();
                opData.putString(StringDecoder.decode("bG9nVHlwZQ=="), StringDecoder.decode("YWNjb3VudA=="));
                opData.putString(StringDecoder.decode("YWN0aW9u"), StringDecoder.decode(
                        isReg ? "cmVnaXN0ZXI=" : "bG9naW4="));
                opData.putString(StringDecoder.decode("cmVzdWx0"), StringDecoder.decode("c3VjY2Vzcw=="));
                opData.putAll(userInfoBundle);

                LogDispatcher.logOperation(opData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void processPay(Context context, final HashMap<String, String> payParams) {
        if (isPlatformReady()) {
            final String money = payParams.get(StringDecoder.decode("bW9uZXk="));
            final String order_no = payParams.get(StringDecoder.decode("b3JkZXJfbm8="));
            final String order_name = payParams.get(StringDecoder.decode("b3JkZXJfbmFtZQ=="));
            final String order_ext = payParams.get(StringDecoder.decode("b3JkZXJfZXh0"));
            final String role_id = payParams.get(StringDecoder.decode("cm9sZV9pZA=="));
            final String role_name = payParams.get(StringDecoder.decode("cm9sZV9uYW1l"));
            final String role_level = payParams.get(StringDecoder.decode("cm9sZV9sZXZlbA=="));
            final String server_id = payParams.get(StringDecoder.decode("c2VydmVyX2lk"));
            final String server_name = payParams.get(StringDecoder.decode("c2VydmVyX25hbWU="));
            if (appBean.isDebug()) {
                String msg = StringDecoder.decode("5YWF5YC86YeR6aKdOg==") + money + StringDecoder.decode(
                        "5YWDCg==");
                msg += StringDecoder.decode("6K6i5Y2V5Y2V5Y+3Og==") + order_no + StringDecoder.decode("Cg==");
                msg += StringDecoder.decode("5ZWG5ZOB5ZCN56ewOg==") + order_name + StringDecoder.decode(
                        "Cg==");
                msg += StringDecoder.decode("5ouT5bGV5pWw5o2uOg==") + order_ext + StringDecoder.decode(
                        "Cg==");
                msg += StringDecoder.decode("6KeS6ImyIElEOg==") + role_id + StringDecoder.decode("Cg==");
                msg += StringDecoder.decode("6KeS6Imy5ZCN56ewOg==") + role_name + StringDecoder.decode(
                        "Cg==");
                msg += StringDecoder.decode("6KeS6Imy562J57qnOg==") + role_level + StringDecoder.decode(
                        "Cg==");
                msg += StringDecoder.decode("5pyN5Yqh5ZmoSUQ6") + server_id + StringDecoder.decode("Cg==");
                msg += StringDecoder.decode("5pyN5Yqh5Zmo5ZCNOg==") + server_name + StringDecoder.decode(
                        "Cg==");
                showDebugDialog(msg, new PayCallback(this, context, payParams));
            } else {
                payWithSecurityCheck(context, payParams);
            }
        }
    }

    private void reportRoleInfo(String pa, HashMap<String, String> roleInfoMap,
                                MsdkCallback cllb) {
        String role_id = roleInfoMap.get(StringDecoder.decode("cm9sZV9pZA=="));
        String role_name = roleInfoMap.get(StringDecoder.decode("cm9sZV9uYW1l"));
        String role_level = roleInfoMap.get(StringDecoder.decode("cm9sZV9sZXZlbA=="));
        String server_id = roleInfoMap.get(StringDecoder.decode("c2VydmVyX2lk"));
        String server_name = roleInfoMap.get(StringDecoder.decode("c2VydmVyX25hbWU="));
        String role_balance = roleInfoMap.get(StringDecoder.decode("cm9sZV9iYWxhbmNl"));
        String role_vip = roleInfoMap.get(StringDecoder.decode("cm9sZV92aXA="));
        String role_partyname = roleInfoMap.get(StringDecoder.decode("cm9sZV9wYXJ0eW5hbWU="));
        String role_extra = roleInfoMap.get(StringDecoder.decode("cm9sZV9leHRyYQ=="));

        String m = StringDecoder.decode("6K+35qOA5p+l5Lul5LiL5pWw5o2u5piv5ZCm5q2j56GuOgo=") + StringDecoder.decode(
                "5o+Q5Lqk5o6l5Y+jOg==") + pa + StringDecoder.decode("Cg==") + StringDecoder.decode(
                "6KeS6ImyIElEOg==") + role_id + StringDecoder.decode("Cg==") + StringDecoder.decode(
                "6KeS6ImyIOWQjTo=") + role_name + StringDecoder.decode("Cg==") + StringDecoder.decode(
                "6KeS6Imy562J57qnOg==") + role_level + StringDecoder.decode("Cg==") + StringDecoder.decode(
                "5pyN5Yqh5ZmoSUQ6") + server_id + StringDecoder.decode("Cg==") + StringDecoder.decode(
                "5pyN5Yqh5Zmo5ZCNOg==") + server_name + StringDecoder.decode(
                "Cg==") + StringDecoder.decode("6KeS6Imy5L2Z6aKdOg==") + role_balance + StringDecoder.decode(
                "Cg==") + StringDecoder.decode("6KeS6ImyVklQOg==") + role_vip + StringDecoder.decode(
                "Cg==") + StringDecoder.decode("6KeS6Imy5biu5rS+Og==") + role_partyname + StringDecoder.decode(
                "Cg==") + StringDecoder.decode(
                "5ouT5bGV5Y+C5pWwOg==") + role_extra + StringDecoder.decode("Cg==");

        showDebugDialog(m, new MsdkCallbackProxy(this, cllb));
    }

    private void checkLogStatus(HashMap<String, String> roleInfoMap) {
        MCommonUtil.checkLogStatus(context);
    }

    private void showDebugDialog(String msg, MsdkCallback callback) {
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setTitleText(StringDecoder.decode("RGVidWfmqKHlvI8=")).setMessageText(
                        StringDecoder.decode("5q2j5byP5Ye65YyF5pe277yM6K+35YWz6ZetZGVidWfmqKHlvI8K5ZyoYXNzZXRzL0NvbW1vblNka0dhbWUuaW5pLOiuvue9rmRlYnVnPTAhIAo=") +
                                msg)
                .setPositiveButton(StringDecoder.decode("56Gu5a6a"),
                        new ConfirmClickListener(this, confirmDialog, callback)).setNegativeButton(
                        StringDecoder.decode("5Y+W5raI"),
                        new CancelClickListener(this, confirmDialog, callback));
        confirmDialog.cancelable(false).showDialog();
    }

    // Retries up to 20 times, 100 ms apart, while MsaBridge has no id yet
    void startInitRequest(boolean withSplash, boolean checked) {
        if (MsaBridge.isAvailable() && TextUtils.isEmpty(MsaBridge.getOaid(context)) &&
                splashRetryCount++ <= 20) {
            LogUtil.info(StringDecoder.decode("56ys") + splashRetryCount
                    + StringDecoder.decode("5qyh6I635Y+Wb2FpZA=="));
            mainHandler.postDelayed(new DelayedLoginTask(this, withSplash, checked), 100);
        } else {
            splashRetryCount = 0;
            logInfo(StringDecoder.decode("aW5pdFJlcXVlc3Q6") + initRetryCount);
            showSplash(withSplash);
            httpManager.reportDeviceInfo(new SdkHttpForwardCallback(this), false);
            httpManager.checkUpdate(new ConfigHttpCallback(this));
            httpManager.initSdk(new LoginCallback2(this, withSplash), checked);
        }
    }

    void loadConfig(Context context, String sPayKey) {
        SdkPrefs.setGameKey(this.context, sPayKey);
        appBean = GameConfigLoader.loadAppBean(context);
        configProps = CommonUtil.readPropertites(context, GameConfigLoader.gameConfigFile);
        String host = configProps.getProperty(StringDecoder.decode("aG9zdA=="), StringDecoder.decode(""));
        logDebug(StringDecoder.decode("Y29uZmlnIGhvc3QgPSA=") + host);
        if (!TextUtils.isEmpty(host)) {
            ApiConfig.setHost(host);
        }
        String apiUrl = configProps.getProperty(StringDecoder.decode("YXBpVXJs"), StringDecoder.decode(""));
        logDebug(StringDecoder.decode("Y29uZmlnIGFwaVVybCA9IA==") + apiUrl);
        if (!TextUtils.isEmpty(apiUrl)) {
            ApiConfig.setHostUrl(apiUrl);
        }
        String baseUrl = ApiConfig.baseUrl;
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        msdkBean = SdkConfigLoader.loadSdkBean(context);
        OpenHttpUtils.getInstance().init(((Activity) context).getApplication());
        OpenHttpParams params = new OpenHttpParams();
        params.setDebug(SdkLog.enabled);
        OpenHttpUtils.getInstance().reset(params);
        try {
            SessionInfo.pageMode = Integer.parseInt(
                    SdkBootstrap.sdkProperties.getProperty(StringDecoder.decode("bG9naW5UeXBl"),
                            StringDecoder.decode("MQ==")));
            logDebug(StringDecoder.decode("bG9naW5UeXBlID0g") + SessionInfo.pageMode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public PlatformLogCore getPlatformLog() {
        return platformLog;
    }

}
