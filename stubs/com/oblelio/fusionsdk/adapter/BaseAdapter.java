// Stand-in for the fusion-SDK host's com.oblelio.fusionsdk.adapter.BaseAdapter: the base of a channel adapter
// the host loads. The host gives it its params (setSdkParams; getSdkParam reads them) and a listener
// (setListener) that the after* methods report to.
package com.oblelio.fusionsdk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.oblelio.fusionsdk.entity.ApiLoginAccount;
import com.oblelio.fusionsdk.entity.FsOrderInfo;
import com.oblelio.fusionsdk.entity.GameRoleInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class BaseAdapter {

    /** What the host hears from its adapter. */
    public interface HostListener {
        void onInitSDK();

        void onInitSDKFailed(int code, String msg);

        void onLoginSDK(ApiLoginAccount account);

        void onLoginSDKFailed(int code, String msg);

        void onLogoutSDK();

        void onExitSDK();
    }

    private final Map<String, String> sdkParams = new HashMap<String, String>();
    private HostListener listener;
    private boolean sdkInitSucc = false;

    public void setSdkParams(Map<String, String> params) {
        sdkParams.putAll(params);
    }

    public void setListener(HostListener listener) {
        this.listener = listener;
    }

    public String getSdkParam(String key) {
        return sdkParams.get(key);
    }

    public boolean isSdkInitSucc() {
        return sdkInitSucc;
    }

    public void afterInitSDK() {
        sdkInitSucc = true;
        if (listener != null) listener.onInitSDK();
    }

    public void afterInitSDKFailed(int code, String msg) {
        sdkInitSucc = false;
        if (listener != null) listener.onInitSDKFailed(code, msg);
    }

    public void afterLoginSDK(ApiLoginAccount account) {
        if (listener != null) listener.onLoginSDK(account);
    }

    public void afterLoginSDKFailed(int code, String msg) {
        if (listener != null) listener.onLoginSDKFailed(code, msg);
    }

    public void afterLogoutSDK() {
        if (listener != null) listener.onLogoutSDK();
    }

    public void afterExitSDK() {
        if (listener != null) listener.onExitSDK();
    }

    public abstract void initSDK(Activity activity);

    public abstract void login(Activity activity, String method);

    public abstract void pay(Activity activity, FsOrderInfo orderInfo, GameRoleInfo roleInfo, JSONObject payData);

    public abstract void exit(Activity activity);

    public abstract void submitGameRoleInfo(Activity activity, GameRoleInfo roleInfo);

    public abstract boolean isCheckPrivacy();

    public abstract void logout(Activity activity);

    public abstract boolean isShowExitDialog();

    public abstract void showFloatView(Activity activity, boolean isShow);

    public void onCreate(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onConfigurationChanged(Configuration configuration) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    public void onWindowFocusChanged(boolean hasFocus) {
    }

    public String callFunction(Activity activity, String funcName, String param) {
        return null;
    }
}
