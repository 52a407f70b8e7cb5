package com.common.sdk.m.confuse.login;

import com.common.sdk.framework.http.HttpCallBack;
import com.common.sdk.open.utils.StringDecoder;

class ResetResultCallback implements HttpCallBack {
    final ResetRequestCallback owner;

    ResetResultCallback(ResetRequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String response) {
        this.owner.owner.controller.showQuickLogin();

        String tip = StringDecoder.decode("5om+5Zue5a+G56CB5oiQ5Yqf77yM6K+35oKo6YeN5paw55m75b2V");
        this.owner.owner.showToast(tip);
    }

    @Override
    public void onFail(int code, String msg) {
        this.owner.owner.showToast(msg);
    }
}
