package com.common.sdk.platform.controller;

import android.os.Bundle;

import com.common.sdk.m.interfaces.MsdkCallback;

class UserSwitchCallback2 implements MsdkCallback {
    final UserSwitchResultCallback resultCallback;

    UserSwitchCallback2(UserSwitchResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override // com.common.sdk.m.interfaces.MsdkCallback
    public void onSuccess(Bundle data) {
        this.resultCallback.manager.callback.onUserSwitchSuccess(data);
    }

    @Override // com.common.sdk.m.interfaces.MsdkCallback
    public void onFail(String msg) {
        this.resultCallback.manager.callback.onUserSwitchFail(msg);
    }
}
