package com.common.sdk.platform.controller;

import com.common.sdk.framework.http.HttpCallBack;
import com.common.sdk.m.interfaces.MLoginCallback;

class LoginHttpCallback implements HttpCallBack {
    final MLoginCallback callback;
    final PlatformManager manager;

    LoginHttpCallback(PlatformManager manager, MLoginCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override // com.common.sdk.framework.http.HttpCallBack
    public void onSuccess(String res) {
        this.manager.loginRequester.handleUserInfo(res, new LoginDialogCallback(this));
    }

    @Override // com.common.sdk.framework.http.HttpCallBack
    public void onFail(int errorCode, String msg) {
        this.callback.onFail(msg);
    }
}
