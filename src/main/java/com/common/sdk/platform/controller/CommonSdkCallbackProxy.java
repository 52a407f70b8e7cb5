package com.common.sdk.platform.controller;

import android.os.Bundle;

import com.common.sdk.confuse.login.HeartbeatManager;
import com.common.sdk.m.CommonSdkCallback;
import com.common.sdk.open.utils.StringDecoder;

class CommonSdkCallbackProxy implements CommonSdkCallback {
    final CommonSdkCallback basecallback;
    final PlatformManager manager;

    CommonSdkCallbackProxy(PlatformManager manager, CommonSdkCallback callback) {
        this.manager = manager;
        this.basecallback = callback;
    }

    @Override // com.common.sdk.m.CommonSdkCallback
    public void onInitSuccess() {
        this.basecallback.onInitSuccess();
    }

    @Override // com.common.sdk.m.CommonSdkCallback
    public void onInitFail(String msg) {
        this.basecallback.onInitFail(msg);
    }

    @Override // com.common.sdk.m.CommonSdkCallback
    public void onLoginSuccess(Bundle userInfo) {
        this.basecallback.onLoginSuccess(userInfo);
    }

    @Override // com.common.sdk.m.CommonSdkCallback
    public void onLoginFail(String msg) {
        this.basecallback.onLoginFail(msg);
    }

    @Override // com.common.sdk.m.CommonSdkCallback
    public void onPayFail(String msg) {
        this.basecallback.onPayFail(msg);
    }

    @Override // com.common.sdk.m.CommonSdkCallback
    public void onPaySuccess(Bundle payInfo) {
        this.basecallback.onPaySuccess(payInfo);
    }

    @Override // com.common.sdk.m.CommonSdkCallback
    public void onLogoutSuccess() {
        this.manager.hasLoggedIn = true;
        HeartbeatManager.stop();
        this.basecallback.onLogoutSuccess();
    }

    @Override // com.common.sdk.m.CommonSdkCallback
    public void onLogoutFail(String msg) {
        this.basecallback.onLogoutFail(msg);
    }

    @Override // com.common.sdk.m.CommonSdkCallback
    public void onExitGameSuccess() {
        if (this.manager.roleInfos != null) {
            this.manager.postRoleInfo(StringDecoder.decode("ZXhpdEdhbWU="), this.manager.roleInfos);
        }
        this.basecallback.onExitGameSuccess();
    }

    @Override // com.common.sdk.m.CommonSdkCallback
    public void onExitGameFail() {
        this.basecallback.onExitGameFail();
    }

    @Override // com.common.sdk.m.CommonSdkCallback
    public void onUserSwitchSuccess(Bundle userInfo) {
        if (this.manager.hasLoggedIn) {
            this.manager.hasLoggedIn = false;
            this.basecallback.onLoginSuccess(userInfo);
            return;
        }
        this.basecallback.onUserSwitchSuccess(userInfo);
    }

    @Override // com.common.sdk.m.CommonSdkCallback
    public void onUserSwitchFail(String msg) {
        if (this.manager.hasLoggedIn) {
            this.basecallback.onLoginFail(msg);
        } else {
            this.basecallback.onUserSwitchFail(msg);
        }
    }
}
