package com.common.sdk.m.confuse.login;

import com.common.sdk.framework.http.HttpCallBack;
import com.common.sdk.open.utils.StringDecoder;

class BindRequestCallback implements HttpCallBack {
    final VerifyCallback owner;

    BindRequestCallback(VerifyCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String response) {
        DataLoader loader = this.owner.parent.owner.controller.getLoader();
        String extra = StringDecoder.decode("");
        LoginListener listener = this.owner.parent.owner.controller.getListener();
        loader.parseUserInfo(response, extra, true, false, listener);
    }

    @Override
    public void onFail(int code, String msg) {
        this.owner.parent.owner.showToast(msg);
    }
}
