package com.common.sdk.m.confuse.login;

import com.common.sdk.confuse.api.LoginManager;
import com.common.sdk.framework.http.HttpCallBack;

class ResetRequestCallback implements HttpCallBack {
    final ForgetPasswordView owner;

    ResetRequestCallback(ForgetPasswordView owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String response) {
        LoginManager loader = this.owner.controller.getLoader();
        loader.checkResponseCode(response, new ResetResultCallback(this));
    }

    @Override
    public void onFail(int code, String msg) {
        this.owner.showToast(msg);
    }
}
