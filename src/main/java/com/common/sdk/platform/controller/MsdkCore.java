package com.common.sdk.platform.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.common.sdk.m.CommonSdkCallback;
import com.common.sdk.m.confuse.bridge.WxBridge;
import com.common.sdk.m.interfaces.MsdkInterface;
import com.common.sdk.m.model.GameConfigLoader;
import com.common.sdk.m.model.bean.MAppBean;
import com.common.sdk.open.interfaces.AdCallback;
import com.common.sdk.open.interfaces.CommonCallback;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * MsdkInterface 的实现，将调用转发给 MsdkController
 */
public class MsdkCore implements MsdkInterface {

    public MsdkController delegate = new MsdkController();

    public MsdkCore() {
        super();
    }

    public void destroyBannerAd(Activity activity, JSONObject params, AdCallback adCallback) {
        this.delegate.destroyBannerAd(activity, params, adCallback);
    }

    public void destroyNativeAd(Activity activity, JSONObject params, AdCallback adCallback) {
        this.delegate.destroyNativeAd(activity, params, adCallback);
    }

    @Override
    public void doExitGame(Context context) {
        this.delegate.doExitGame(context);
    }

    @Override
    public void doInit(Context context, String initData, CommonSdkCallback callback) {
        this.delegate.doInit(context, initData, callback);
    }

    public MAppBean getAppConfig(Context context) {
        return GameConfigLoader.loadAppBean(context);
    }

    public String getGid(Context context) {
        return this.getAppConfig(context).getGid();
    }

    public String getMid(Context context) {
        return this.getAppConfig(context).getMid();
    }

    public String getPMid(Context context) {
        return this.getAppConfig(context).getP_mid();
    }

    public String getPid(Context context) {
        return this.getAppConfig(context).getPid();
    }

    public String getSdkVer(Context context) {
        return this.getAppConfig(context).getSdkVer();
    }

    public String getWechatAppId() {
        return WxBridge.appId;
    }

    public void handle(Activity activity, JSONObject params, CommonCallback commonCallback) {
        this.delegate.doAction(activity, params, commonCallback);
    }

    public void loadBannerAd(Activity activity, JSONObject params, AdCallback adCallback) {
        this.delegate.loadBannerAd(activity, params, adCallback);
    }

    public void loadFullVideoAd(Activity activity, JSONObject params, AdCallback adCallback) {
        this.delegate.loadFullVideoAd(activity, params, adCallback);
    }

    public void loadInterstitialAd(Activity activity, JSONObject params, AdCallback adCallback) {
        this.delegate.loadInterstitialAd(activity, params, adCallback);
    }

    public void loadNativeAd(Activity activity, JSONObject params, AdCallback adCallback) {
        this.delegate.loadNativeAd(activity, params, adCallback);
    }

    public void loadRewardAd(Activity activity, JSONObject params, AdCallback adCallback) {
        this.delegate.loadRewardAd(activity, params, adCallback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        this.delegate.onActivityResult(requestCode, resultCode, data);
    }

    public void onBackPressed() {
        this.delegate.notifyBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        this.delegate.onConfigurationChanged(configuration);
    }

    public void onCreate(Context activity, Bundle bundle) {
        this.delegate.forwardCreate(activity, bundle);
    }

    @Override
    public void onDestroy() {
        this.delegate.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        this.delegate.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        this.delegate.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        this.delegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onRestart() {
        this.delegate.onRestart();
    }

    public void onRestoreInstanceState(Bundle bundle) {
        this.delegate.forwardRestoreState(bundle);
    }

    @Override
    public void onResume() {
        this.delegate.onResume();
    }

    public void onSaveInstanceState(Bundle bundle) {
        this.delegate.dispatchSaveState(bundle);
    }

    @Override
    public void onStart() {
        this.delegate.onStart();
    }

    @Override
    public void onStop() {
        this.delegate.onStop();
    }

    public void onWindowFocusChanged(boolean b) {
        this.delegate.forwardWindowFocus(b);
    }

    @Override
    public void roleChangeName(HashMap<String, String> roleInfo) {
        MsdkController.mainHandler.post(new RoleChangeNameTask(this, roleInfo));
    }

    @Override
    public void roleCreate(HashMap<String, String> roleInfo) {
        MsdkController.mainHandler.post(new RoleCreateTask(this, roleInfo));
    }

    @Override
    public void roleEnterGame(HashMap<String, String> roleInfo) {
        MsdkController.mainHandler.post(new RoleEnterGameTask(this, roleInfo));
    }

    @Override
    public void roleLevelUp(HashMap<String, String> roleInfo) {
        MsdkController.mainHandler.post(new RoleLevelUpTask(this, roleInfo));
    }

    @Override
    public void serverSelect(HashMap<String, String> serverInfo) {
        MsdkController.mainHandler.post(new ServerSelectTask(this, serverInfo));
    }

    public void showFullVideoAd(Activity activity, JSONObject params, AdCallback adCallback) {
        this.delegate.showFullVideoAd(activity, params, adCallback);
    }

    public void showInterstitialAd(Activity activity, JSONObject params, AdCallback adCallback) {
        this.delegate.showInterstitialAd(activity, params, adCallback);
    }

    public void showRewardAd(Activity activity, JSONObject params, AdCallback adCallback) {
        this.delegate.showRewardAd(activity, params, adCallback);
    }

    public void showSplashAd(Activity activity, JSONObject params, AdCallback adCallback) {
        this.delegate.showSplashAd(activity, params, adCallback);
    }

    @Override
    public void userLogin(Context context) {
        this.delegate.userLogin(context);
    }

    @Override
    public void userLogout(Context context) {
        this.delegate.userLogout(context);
    }

    @Override
    public void userPay(Context context, HashMap<String, String> payInfo) {
        this.delegate.userPay(context, payInfo);
    }

    @Override
    public void userSwitch(Context context) {
        this.delegate.userSwitch(context);
    }

    @Deprecated
    public void openSdkCustomerService(Context context) {
    }

    @Override
    @Deprecated
    public void openUserNameAuth(Context context, boolean enabled) {
    }

    @Deprecated
    public void openUserSuperVip(Context context) {
    }

    @Deprecated
    public void sendredpacket(String value) {
    }
}
