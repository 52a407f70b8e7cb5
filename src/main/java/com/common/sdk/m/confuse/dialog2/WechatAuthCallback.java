package com.common.sdk.m.confuse.dialog2;

import android.content.Context;

import com.common.sdk.framework.http.HttpCallBack;

final class WechatAuthCallback implements HttpCallBack {

    final LoginDialog presenter;
    final Context context;

    WechatAuthCallback(LoginDialog presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public void onFail(int errCode, String msg) {
        LoginHelper.showToast(context, msg);
    }

    @Override
    public void onSuccess(String data) {
        // 登录授权通过, 继续登录
        presenter.getLoader().checkResponseCode(
                data,
                new LoginRequestCallback(this)
        );
    }
}
