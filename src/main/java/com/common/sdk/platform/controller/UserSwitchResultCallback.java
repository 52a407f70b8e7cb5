package com.common.sdk.platform.controller;

import android.os.Bundle;

import com.common.sdk.framework.interfaces.SdkResultCallback;
import com.common.sdk.open.utils.StringDecoder;

class UserSwitchResultCallback implements SdkResultCallback {
    final PlatformManager manager;

    UserSwitchResultCallback(PlatformManager manager) {
        this.manager = manager;
    }

    @Override // com.common.sdk.framework.interfaces.SdkResultCallback
    public void onSuccess(Bundle data) {
        this.manager.verifyLogin(data, new UserSwitchCallback2(this));
    }

    @Override // com.common.sdk.framework.interfaces.SdkResultCallback
    public void onFail(String msg) {
        this.manager.callback.onUserSwitchFail(msg);
    }

    @Override // com.common.sdk.framework.interfaces.SdkResultCallback
    public void onCancel(String msg) {
        this.manager.callback.onUserSwitchFail(StringDecoder.decode("c3dpdGNoX2NhbmNlbA=="));
    }
}
