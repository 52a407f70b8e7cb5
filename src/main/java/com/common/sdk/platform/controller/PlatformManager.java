package com.common.sdk.platform.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.common.sdk.app.http.HttpManager;
import com.common.sdk.app.http.HttpResponseHandler;
import com.common.sdk.framework.pay.PayInfoBean;
import com.common.sdk.framework.utils.CommonUtil;
import com.common.sdk.framework.utils.ToastUtils;
import com.common.sdk.m.CommonSdk;
import com.common.sdk.m.CommonSdkCallback;
import com.common.sdk.m.confuse.entry.SdkEntry;
import com.common.sdk.m.confuse.prefs.SdkPrefs;
import com.common.sdk.m.interfaces.MLoginCallback;
import com.common.sdk.m.interfaces.MsdkCallback;
import com.common.sdk.m.interfaces.MsdkInterface;
import com.common.sdk.m.model.MConfigManager;
import com.common.sdk.m.model.bean.MsdkBean;
import com.common.sdk.m.utils.MViewUtil;
import com.common.sdk.m.utils.SdkLog;
import com.common.sdk.open.utils.StringDecoder;
import com.common.sdk.ui.views.MoneySelectDialog;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformManager implements MsdkInterface {
    protected SdkEntry sdk;
    protected boolean hasLoggedIn = false;
    protected boolean moneySelectEnabled = true;
    protected Context context;
    protected PlatformCore platformCore;
    protected HashMap<String, String> roleInfos;
    protected String payPrefix = StringDecoder.decode("");
    protected MsdkBean sdkBean;
    private boolean pendingCreate = false;
    private Bundle pendingBundle = null;
    private HttpManager httpSender;
    protected CommonSdkCallback callback;
    HttpResponseHandler loginRequester;

    public PlatformManager() {
    }

    public static String mapToJson(HashMap<String, String> map) {
        if (map != null && !map.isEmpty()) {
            Iterator iterator = map.keySet().iterator();
            String emptyValue = StringDecoder.decode("");
            JSONObject json = new JSONObject();

            while(iterator.hasNext()) {
                try {
                    String key = (String)iterator.next();
                    String value = (String)map.get(key);
                    json.put(key, value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            return json.toString();
        } else {
            return StringDecoder.decode("");
        }
    }

    @Override
    public void doExitGame(Context context) {
        if (!this.isNewSdk()) {
            if (this.sdkBean != null && this.sdkBean.getShowExit() == 1) {
                this.platformCore.mExitGame(context);
                return;
            }
        }

        MViewUtil.showAndoridExit(context, new ExitGameCallback2(this, context));
    }

    @Override
    public void doInit(Context context, String info, CommonSdkCallback sdkCallback) {
        this.sendLog(StringDecoder.decode("ZG9Jbml0"));
        this.context = context;
        this.hasLoggedIn = false;
        this.httpSender = new HttpManager(context);
        this.loginRequester = new HttpResponseHandler(context);
        this.setCallback(sdkCallback);
        if (this.isNewSdk()) {
            this.sendLog(StringDecoder.decode("aW5pdCBz"));
            this.doInitS(context);
        } else {
            this.sendLog(StringDecoder.decode("aW5pdCBt"));
            this.platformCore.mInit(context);
        }

    }

    public synchronized void doInitS(Context context) {
        this.sdk = SdkEntry.getInstance();
        String gameKey = SdkPrefs.getGameKey(context);
        this.sdk.init(context, gameKey, new InitResultCallback(this));
        this.sdk.setUserLogoutCallback(new LogoutResultCallback(this));
        this.sdk.setUserSwitchCallback(new UserSwitchResultCallback(this));
    }

    public void exitGameS(Context context) {
        if (this.sdk == null) {
            this.doInitS(context);
        }

        this.sdk.userExit(context, new ExitGameCallback(this));
    }

    public boolean isOldSdk() {
        return false;
    }

    public PlatformLogCore getPlatformLogCore() {
        return CommonSdk.getInstance().delegate.getPlatformLog();
    }

    public void handleLoginAndSwitchCallbackBundle(boolean isSwitch, Bundle bundle) {
        if (isSwitch) {
            this.callback.onUserSwitchSuccess(bundle);
        } else {
            this.callback.onLoginSuccess(bundle);
        }

    }

    public void handleLoginAndSwitchCallbackCancel(boolean isSwitch) {
        if (isSwitch) {
            this.callback.onUserSwitchFail(StringDecoder.decode("c3dpdGNoX2NhbmNlbA=="));
        } else {
            this.callback.onLoginFail(StringDecoder.decode("bG9naW5fY2FuY2Vs"));
        }

    }

    public void handleLoginAndSwitchCallbackFail(boolean isSwitch, String message) {
        if (isSwitch) {
            this.callback.onUserSwitchFail(message);
        } else {
            this.callback.onLoginFail(message);
        }

    }

    public boolean isNewSdk() {
        this.sendLog(StringDecoder.decode("aXNOZXdTZGs9") + MConfigManager.getIsNewLogin(this.context));
        return MConfigManager.getIsNewLogin(this.context);
    }

    public void mLoginSuccess(String response, MLoginCallback loginCallback) {
        this.loginRequester.handleResponse(response, new LoginHttpCallback(this, loginCallback));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        this.sendLog(StringDecoder.decode("b25BY3Rpdml0eVJlc3VsdCgp"));
        if (!this.isNewSdk()) {
            this.platformCore.mOnActivityResult(requestCode, resultCode, data);
        }

    }

    public void onBackPressed() {
        this.sendLog(StringDecoder.decode("b25CYWNrUHJlc3NlZCgp"));
        if (!this.isNewSdk()) {
            this.platformCore.mOnBackPressed();
        }

    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        this.sendLog(StringDecoder.decode("b25Db25maWd1cmF0aW9uQ2hhbmdlZCgp"));
        if (!this.isNewSdk()) {
            this.platformCore.mOnConfigurationChanged(configuration);
        }

    }

    public void onCreate(Context context, Bundle savedInstanceState) {
        this.sendLog(StringDecoder.decode("b25DcmVhdGUoKQ=="));
        if (this.context == null) {
            this.context = context;
        }

        if (!this.isNewSdk()) {
            if (this.platformCore != null) {
                this.platformCore.mOnCreate(context, savedInstanceState);
            } else {
                // Platform not set yet; replayed in setPlatform
                this.pendingCreate = true;
                this.pendingBundle = savedInstanceState;
            }
        }

    }

    @Override
    public void onDestroy() {
        this.sendLog(StringDecoder.decode("b25EZXN0cm95KCk="));
        if (!this.isNewSdk()) {
            this.platformCore.mOnDestroy();
        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        this.sendLog(StringDecoder.decode("b25OZXdJbnRlbnQoKQ=="));
        if (!this.isNewSdk()) {
            this.platformCore.mOnNewIntent(intent);
        }

    }

    @Override
    public void onPause() {
        this.sendLog(StringDecoder.decode("b25QYXVzZSgp"));
        if (!this.isNewSdk()) {
            this.platformCore.mOnPause();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        this.sendLog(StringDecoder.decode("b25SZXF1ZXN0UGVybWlzc2lvbnNSZXN1bHQoKQ=="));
        if (!this.isNewSdk()) {
            this.platformCore.mOnRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    @Override
    public void onRestart() {
        this.sendLog(StringDecoder.decode("b25SZXN0YXJ0KCk="));
        if (!this.isNewSdk()) {
            this.platformCore.mOnRestart();
        }

    }

    public void onRestoreInstanceState(Bundle bundle) {
        this.sendLog(StringDecoder.decode("b25SZXN0b3JlSW5zdGFuY2VTdGF0ZSgp"));
        if (!this.isNewSdk()) {
            this.platformCore.mOnRestoreInstanceState(bundle);
        }

    }

    @Override
    public void onResume() {
        this.sendLog(StringDecoder.decode("b25SZXN1bWUoKQ=="));
        if (!this.isNewSdk()) {
            this.platformCore.mOnResume();
        }

    }

    public void onSaveInstanceState(Bundle bundle) {
        this.sendLog(StringDecoder.decode("b25TYXZlSW5zdGFuY2VTdGF0ZSgp"));
        if (!this.isNewSdk()) {
            this.platformCore.mOnSaveInstanceState(bundle);
        }

    }

    @Override
    public void onStart() {
        this.sendLog(StringDecoder.decode("b25TdGFydCgp"));
        if (!this.isNewSdk()) {
            this.platformCore.mOnStart();
        }

    }

    @Override
    public void onStop() {
        this.sendLog(StringDecoder.decode("b25TdG9wKCk="));
        if (!this.isNewSdk()) {
            this.platformCore.mOnStop();
        }

    }

    public void onWindowFocusChanged(boolean hasFocus) {
        this.sendLog(StringDecoder.decode("b25XaW5kb3dGb2N1c0NoYW5nZWQoKQ=="));
        if (!this.isNewSdk()) {
            this.platformCore.mOnWindowFocusChanged(hasFocus);
        }

    }

    @Override
    public void openUserNameAuth(Context context, boolean enabled) {
        if (!this.isNewSdk()) {
            this.platformCore.mOpenUserNameAuth(context, enabled);
        }

    }

    public void openUserNameAuth4S(Context context, boolean enabled) {
    }

    public void postEventPlatformLoginSuccess() {
        this.httpSender.onMessage(StringDecoder.decode("bG9naW5fc3VjY2Vzcw=="));
    }

    @Override
    public void roleChangeName(HashMap<String, String> roleInfos) {
        this.sendLog(StringDecoder.decode("cm9sZVVwZGF0ZQ=="));
        this.roleInfos = roleInfos;
        this.updateRoleInfos(roleInfos);
        this.postRoleInfo(StringDecoder.decode("Y2hhbmdlTmFtZQ=="), roleInfos);
        if (!this.isNewSdk()) {
            this.platformCore.mRoleUpdate(roleInfos);
        }

    }

    @Override
    public void roleCreate(HashMap<String, String> roleInfos) {
        this.sendLog(StringDecoder.decode("cm9sZUNyZWF0ZQ=="));
        this.roleInfos = roleInfos;
        this.updateRoleInfos(roleInfos);
        this.postRoleInfo(StringDecoder.decode("cm9sZUNyZWF0ZQ=="), roleInfos);
        if (TextUtils.isEmpty(roleInfos.get(StringDecoder.decode("cm9sZV9jcmVhdGV0aW1l")))) {
            ToastUtils.showToast(this.context, StringDecoder.decode("6KeS6Imy5Yib5bu65pe26Ze05LiN6IO95Li656m6"));
        } else {
            if (!this.isNewSdk()) {
                this.platformCore.mRoleCreate(roleInfos);
            }
        }

    }

    @Override
    public void roleEnterGame(HashMap<String, String> roleInfos) {
        this.sendLog(StringDecoder.decode("cm9sZUVudGVyR2FtZQ=="));
        this.roleInfos = roleInfos;
        this.updateRoleInfos(roleInfos);
        this.postRoleInfo(StringDecoder.decode("ZW50ZXJHYW1l"), roleInfos);
        if (TextUtils.isEmpty(roleInfos.get(StringDecoder.decode("cm9sZV9jcmVhdGV0aW1l")))) {
            ToastUtils.showToast(this.context, StringDecoder.decode("6KeS6Imy5Yib5bu65pe26Ze05LiN6IO95Li656m6"));
        } else {
            if (!this.isNewSdk()) {
                this.platformCore.mRoleEnterGame(roleInfos);
            }
        }

    }

    @Override
    public void roleLevelUp(HashMap<String, String> roleInfos) {
        this.sendLog(StringDecoder.decode("cm9sZVVwZ3JhZGU="));
        roleInfos.put(StringDecoder.decode("cm9sZV9sZXZlbHRpbWU="), StringDecoder.decode("") + System.currentTimeMillis() / 1000L);
        this.roleInfos = roleInfos;
        this.updateRoleInfos(roleInfos);
        this.postRoleInfo(StringDecoder.decode("cm9sZVVwbGV2ZWw="), roleInfos);
        if (TextUtils.isEmpty(roleInfos.get(StringDecoder.decode("cm9sZV9jcmVhdGV0aW1l")))) {
            ToastUtils.showToast(this.context, StringDecoder.decode("6KeS6Imy5Yib5bu65pe26Ze05LiN6IO95Li656m6"));
        } else {
            if (!this.isNewSdk()) {
                this.platformCore.mRoleUpgrade(roleInfos);
            }
        }

    }

    public void runOnUiThread(Context context, Runnable runnable) {
        ((Activity)context).runOnUiThread(runnable);
    }

    public void sendLog(String message) {
        String tag = StringDecoder.decode("UGxhdGZvcm0=");
        SdkLog.verboseTagged(tag, message);
    }

    @Override
    public void serverSelect(HashMap<String, String> roleInfos) {
        this.sendLog(StringDecoder.decode("cm9sZUNyZWF0ZQ=="));
        this.postRoleInfo(StringDecoder.decode("c2VydmVyU2VjbGV0"), roleInfos);
    }

    public void setPlatform(PlatformCore core, Context context) {
        this.platformCore = core;
        if (this.pendingCreate) {
            this.platformCore.mOnCreate(this.context, this.pendingBundle);
            this.pendingCreate = false;
            this.pendingBundle = null;
        }

    }

    public void updateRoleInfos(HashMap<String, String> roleInfos) {
        if (roleInfos != null) {
            SdkPrefs.setRoleId(this.context, roleInfos.get(StringDecoder.decode("cm9sZV9pZA==")));
            SdkPrefs.setRoleName(this.context, roleInfos.get(StringDecoder.decode("cm9sZV9uYW1l")));
            SdkPrefs.setRoleLevel(this.context, roleInfos.get(StringDecoder.decode("cm9sZV9sZXZlbA==")));
            SdkPrefs.setRoleServerId(this.context, roleInfos.get(StringDecoder.decode("c2VydmVyX2lk")));
            SdkPrefs.setRoleServerName(this.context, roleInfos.get(StringDecoder.decode("c2VydmVyX25hbWU=")));
            SdkPrefs.setRoleVip(this.context, roleInfos.get(StringDecoder.decode("cm9sZV92aXA=")));
            SdkPrefs.setRolePartyName(this.context, roleInfos.get(StringDecoder.decode("cm9sZV9wYXJ0eW5hbWU=")));
            SdkPrefs.setRoleBalance(this.context, roleInfos.get(StringDecoder.decode("cm9sZV9iYWxhbmNl")));
            SdkPrefs.setRoleExtra(this.context, roleInfos.get(StringDecoder.decode("cm9sZV9leHRyYQ==")));
        }

    }

    @Override
    public void userLogin(Context context) {
        this.sendLog(StringDecoder.decode("dXNlckxvZ2lu"));
        if (!this.hasLoggedIn) {
            if (context == null) {
                this.sendLog(StringDecoder.decode("bG9naW4sY29udGV4dCBpcyBudWxsLg=="));
            } else if (this.isNewSdk()) {
                this.sendLog(StringDecoder.decode("bG9naW4tcw=="));
                this.userLoginS(context);
            } else {
                this.sendLog(StringDecoder.decode("bG9naW4tbQ=="));
                this.platformCore.mUserLogin(context);
            }
        } else {
            this.userSwitch(context);
        }

    }

    public void userLoginS(Context context) {
        if (this.sdk == null) {
            this.doInitS(context);
        }

        this.sdk.userLogin(context, new LoginResultCallback2(this));
    }

    @Override
    public void userLogout(Context context) {
        this.sendLog(StringDecoder.decode("dXNlckxvZ291dA=="));
        if (!this.isNewSdk()) {
            this.platformCore.mUserLogout(context);
        } else {
            this.callback.onLogoutSuccess();
        }

    }

    @Override
    public void userPay(Context context, HashMap<String, String> params) {
        this.sendLog(StringDecoder.decode("dXNlclBheQ=="));
        if (params != null) {
            if ((StringDecoder.decode("MA==")).equals(params.get(StringDecoder.decode("bW9uZXk="))) && this.moneySelectEnabled) {
                MoneySelectDialog dialog = new MoneySelectDialog(context);
                dialog.setCallback(new MoneySelectCallback(this, params, context));
                dialog.show();
            } else if (!this.isOldSdk() && !this.isNewSdk()) {
                this.sendLog(StringDecoder.decode("dXNlclBheS1t"));
                this.userPayM(params);
            } else {
                this.sendLog(StringDecoder.decode("dXNlclBheS1z"));
                this.userPayS(context, params);
            }
        } else {
            this.callback.onPayFail(StringDecoder.decode("5pSv5LuY5Y+C5pWw5Li656m6"));
        }

    }

    public void userPayM(HashMap<String, String> params) {
        this.httpSender.submitPayment(params, this.payPrefix, true, new PayOrderCallback(this, params));
    }

    public void userPayS(Context context, HashMap<String, String> params) {
        if (this.sdk == null) {
            this.doInitS(context);
        }

        String orderNo = params.get(StringDecoder.decode("b3JkZXJfbm8="));
        PayInfoBean payInfo = new PayInfoBean();
        payInfo.setMoney(params.get(StringDecoder.decode("bW9uZXk=")));
        payInfo.setOrderNo(params.get(StringDecoder.decode("b3JkZXJfbm8=")));
        payInfo.setOrderName(params.get(StringDecoder.decode("b3JkZXJfbmFtZQ==")));
        payInfo.setOrderExt(params.get(StringDecoder.decode("b3JkZXJfZXh0")));
        payInfo.setRoleId(params.get(StringDecoder.decode("cm9sZV9pZA==")));
        payInfo.setRoleName(params.get(StringDecoder.decode("cm9sZV9uYW1l")));
        payInfo.setRoleLevel(params.get(StringDecoder.decode("cm9sZV9sZXZlbA==")));
        payInfo.setServerId(params.get(StringDecoder.decode("c2VydmVyX2lk")));
        payInfo.setServerName(params.get(StringDecoder.decode("c2VydmVyX25hbWU=")));
        this.sdk.userPay(context, payInfo, new OrderPayCallback(this, orderNo));
    }

    @Override
    public void userSwitch(Context context) {
        this.sendLog(StringDecoder.decode("dXNlclN3aXRjaA=="));
        if (this.isNewSdk()) {
            this.userSwitchS(context);
        } else {
            this.platformCore.mUserSwitch(context);
        }

    }

    public void userSwitchS(Context context) {
        if (this.sdk == null) {
            this.doInitS(context);
        }

        this.sdk.userSwitch(context, new PlatformSwitchCallback(this));
    }

    void postRoleInfo(String action, HashMap<String, String> roleInfos) {
        CommonUtil.mapToMapTrim(roleInfos);
        this.httpSender.reportRoleAction(action, CommonUtil.mapToJson(roleInfos), false);
    }

    private void setCallback(CommonSdkCallback sdkCallback) {
        this.callback = new CommonSdkCallbackProxy(this, sdkCallback);
    }

    void verifyLogin(Bundle source, MsdkCallback msdkCallback) {
        this.postEventPlatformLoginSuccess();
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode("dG9rZW4="), source.getString(StringDecoder.decode("dG9rZW4=")));
        if (source.containsKey(StringDecoder.decode("aXNfcmVn"))) {
            bundle.putBoolean(StringDecoder.decode("aXNfcmVn"), source.getBoolean(StringDecoder.decode("aXNfcmVn")));
        }

        if (source.containsKey(StringDecoder.decode("bG9naW5UeXBl"))) {
            bundle.putString(StringDecoder.decode("bG9naW5UeXBl"), source.getString(StringDecoder.decode("bG9naW5UeXBl")));
        }

        if (source.containsKey(StringDecoder.decode("bmlja25hbWU=")) && !TextUtils.isEmpty(source.getString(StringDecoder.decode("bmlja25hbWU="), StringDecoder.decode("")))) {
            bundle.putString(StringDecoder.decode("bmlja25hbWU="), source.getString(StringDecoder.decode("bmlja25hbWU=")));
        }

        if (source.containsKey(StringDecoder.decode("aGVhZHVybA==")) && !TextUtils.isEmpty(source.getString(StringDecoder.decode("aGVhZHVybA=="), StringDecoder.decode("")))) {
            bundle.putString(StringDecoder.decode("aGVhZHVybA=="), source.getString(StringDecoder.decode("aGVhZHVybA==")));
        }

        msdkCallback.onSuccess(bundle);
    }
}
