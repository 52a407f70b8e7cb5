package com.common.sdk.platform.controller;

import android.os.Bundle;

import com.common.sdk.framework.interfaces.SdkResultCallback;

class LogoutResultCallback implements SdkResultCallback {
    final PlatformManager manager;

    LogoutResultCallback(PlatformManager manager) {
        this.manager = manager;
    }

    @Override // com.common.sdk.framework.interfaces.SdkResultCallback
    public void onSuccess(Bundle data) {
        this.manager.callback.onLogoutSuccess();
    }

    @Override // com.common.sdk.framework.interfaces.SdkResultCallback
    public void onFail(String msg) {
        this.manager.callback.onLogoutFail(msg);
    }

    @Override // com.common.sdk.framework.interfaces.SdkResultCallback
    public void onCancel(String msg) {
    }
}
