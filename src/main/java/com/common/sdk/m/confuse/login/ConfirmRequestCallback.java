package com.common.sdk.m.confuse.login;

import com.common.sdk.confuse.api.LoginManager;
import com.common.sdk.framework.http.HttpCallBack;
import com.common.sdk.confuse.util.Logger;
import com.common.sdk.open.utils.StringDecoder;

class ConfirmRequestCallback implements HttpCallBack {
    final PhoneLoginPage owner;

    ConfirmRequestCallback(PhoneLoginPage owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String response) {
        String content = StringDecoder.decode("Y29udGVudDo=");
        Logger.info(content + response);
        LoginManager loader = this.owner.controller.getLoader();
        loader.checkResponseCode(response, new ConfirmResultCallback(this));
    }

    @Override
    public void onFail(int code, String msg) {
        this.owner.showToast(msg);
        this.owner.counter.stop();
    }
}
