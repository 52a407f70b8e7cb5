package com.common.sdk.m.confuse.login2;

import com.common.sdk.framework.http.HttpCallBack;
import com.common.sdk.framework.interfaces.ResultCallback;

/**
 * 初始化结果回调
 */
class InitCallback implements HttpCallBack {
    final SdkImpl loginSdk;
    final ResultCallback callback;

    InitCallback(SdkImpl loginSdk, ResultCallback callback) {
        this.loginSdk = loginSdk;
        this.callback = callback;
    }

    @Override
    public void onFail(int code, String msg) {
        callback.onFail(msg);
    }

    @Override
    public void onSuccess(String json) {
        callback.onSuccess();
    }
}
