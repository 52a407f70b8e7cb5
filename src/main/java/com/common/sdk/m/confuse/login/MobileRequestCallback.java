package com.common.sdk.m.confuse.login;

import com.common.sdk.confuse.api.LoginManager;
import com.common.sdk.framework.http.HttpCallBack;

class MobileRequestCallback implements HttpCallBack {
    final SmsCodeCallback owner;

    MobileRequestCallback(SmsCodeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String response) {
        LoginManager loader = this.owner.owner.controller.getLoader();
        loader.parsePhone(response, new MobileResultCallback(this));
    }

    @Override
    public void onFail(int code, String msg) {
        this.owner.owner.showToast(msg);
    }
}
