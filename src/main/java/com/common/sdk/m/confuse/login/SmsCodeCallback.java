package com.common.sdk.m.confuse.login;

import com.common.sdk.confuse.api.LoginManager;
import com.common.sdk.framework.http.HttpCallBack;

class SmsCodeCallback implements HttpCallBack {
    final ForgetPasswordView owner;
    final String phone;

    SmsCodeCallback(ForgetPasswordView owner, String phone) {
        this.owner = owner;
        this.phone = phone;
    }

    @Override
    public void onSuccess(String response) {
        LoginManager loader = this.owner.controller.getLoader();
        loader.checkResponseCode(response, new MobileRequestCallback(this));
    }

    @Override
    public void onFail(int code, String msg) {
        this.owner.showToast(msg);
    }
}
