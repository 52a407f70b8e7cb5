package com.common.sdk.m.confuse.dialog2;

import android.os.Bundle;

import com.common.sdk.framework.interfaces.SdkResultCallback;

class LoginSdkCallback implements SdkResultCallback {

    final LoginDialog presenter;

    LoginSdkCallback(LoginDialog presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFail(String msg) {
        presenter.getCallback().onFail(msg);
    }

    @Override
    public void onSuccess(Bundle params) {
        presenter.getCallback().onSuccess(params);
        //执行关闭方法
        presenter.closeDialog();
    }

    @Override
    public void onCancel(String msg) {
    }
}
