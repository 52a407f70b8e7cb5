package com.common.sdk.m.confuse.login;

import com.common.sdk.framework.http.HttpCallBack;
import com.common.sdk.open.utils.StringDecoder;

class ConfirmResultCallback implements HttpCallBack {
    final ConfirmRequestCallback owner;

    ConfirmResultCallback(ConfirmRequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String response) {
        String msg = StringDecoder.decode("6aqM6K+B56CB5bey5Y+R6YCB77yM6K+35oKo5p+l5pS2");
        this.owner.owner.showToast(msg);
    }

    @Override
    public void onFail(int code, String msg) {
        this.owner.owner.showToast(msg);
        this.owner.owner.counter.stop();
    }
}
