package com.common.sdk.platform.controller;

import android.os.Bundle;

import com.common.sdk.framework.interfaces.SdkResultCallback;
import com.common.sdk.open.utils.StringDecoder;

class LoginResultCallback2 implements SdkResultCallback {
    final PlatformManager manager;

    LoginResultCallback2(PlatformManager manager) {
        this.manager = manager;
    }

    @Override // com.common.sdk.framework.interfaces.SdkResultCallback
    public void onSuccess(Bundle data) {
        this.manager.verifyLogin(data, new LoginCallback(this));
    }

    @Override // com.common.sdk.framework.interfaces.SdkResultCallback
    public void onFail(String msg) {
        this.manager.callback.onLoginFail(msg);
    }

    @Override // com.common.sdk.framework.interfaces.SdkResultCallback
    public void onCancel(String msg) {
        this.manager.callback.onLoginFail(StringDecoder.decode("bG9naW5fY2FuY2Vs"));
    }
}
