package com.common.sdk.platform.controller;

import android.os.Bundle;

import com.common.sdk.m.interfaces.MsdkCallback;

class LoginCallback implements MsdkCallback {
    final LoginResultCallback2 resultCallback;

    LoginCallback(LoginResultCallback2 resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override // com.common.sdk.m.interfaces.MsdkCallback
    public void onSuccess(Bundle data) {
        this.resultCallback.manager.callback.onLoginSuccess(data);
    }

    @Override // com.common.sdk.m.interfaces.MsdkCallback
    public void onFail(String msg) {
        this.resultCallback.manager.callback.onLoginFail(msg);
    }
}
