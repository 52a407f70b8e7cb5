package com.common.sdk.m.confuse.login;

import com.common.sdk.confuse.api.LoginManager;
import com.common.sdk.framework.http.HttpCallBack;

class NameHttpCallback implements HttpCallBack {
    final NameRequestCallback owner;

    NameHttpCallback(NameRequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String response) {
        LoginManager loader = this.owner.owner.controller.getLoader();
        loader.parseUsername(response, new NameResultCallback(this));
    }

    @Override
    public void onFail(int code, String msg) {
        this.owner.owner.fillRandomName();
    }
}
