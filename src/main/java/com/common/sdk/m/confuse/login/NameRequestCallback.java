package com.common.sdk.m.confuse.login;

import com.common.sdk.confuse.api.LoginManager;
import com.common.sdk.framework.http.HttpCallBack;

class NameRequestCallback implements HttpCallBack {
    final FastLoginView owner;

    NameRequestCallback(FastLoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String response) {
        LoginManager loader = this.owner.controller.getLoader();
        loader.checkResponseCode(response, new NameHttpCallback(this));
    }

    @Override
    public void onFail(int code, String msg) {
        this.owner.fillRandomName();
    }
}
