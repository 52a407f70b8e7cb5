package com.common.sdk.m.confuse.login;

import com.common.sdk.confuse.api.LoginManager;
import com.common.sdk.framework.http.HttpCallBack;
import com.common.sdk.framework.interfaces.SdkResultCallback;
import com.common.sdk.open.utils.StringDecoder;

class BindRequestCallback implements HttpCallBack {
    final VerifyCallback owner;

    BindRequestCallback(VerifyCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String response) {
        LoginManager loader = this.owner.parent.page.controller.getLoader();
        String extra = StringDecoder.decode("");
        SdkResultCallback listener = this.owner.parent.page.controller.getListener();
        loader.login(response, extra, true, false, listener);
    }

    @Override
    public void onFail(int code, String msg) {
        this.owner.parent.page.showToast(msg);
    }
}
