package com.common.sdk.m.confuse.dialog2;

import com.common.sdk.framework.http.HttpCallBack;

class LoginRequestCallback implements HttpCallBack {

    final WechatAuthCallback owner;

    LoginRequestCallback(WechatAuthCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFail(int errCode, String msg) {
        LoginHelper.showToast(owner.context, msg);
    }

    @Override
    public void onSuccess(String data) {
        owner.presenter.getLoader().checkResponseCode(
                data,
                new WechatLoginCallback(this)
        );
    }
}
