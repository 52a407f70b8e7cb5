package com.common.sdk.m.confuse.login2;

import com.common.sdk.framework.http.HttpCallBack;

/**
 * 自动登录 - token 校验结果回调
 */
class AutoLoginCallback implements HttpCallBack {
    final AutoLoginHandler parent;

    AutoLoginCallback(AutoLoginHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onFail(int code, String msg) {
        AutoLoginHandler h = parent;
        h.loginSdk.showAccountDialog(SdkImpl.appContext, h.callback);
    }

    @Override
    public void onSuccess(String json) {
        parent.loginSdk.accountApi.checkResponseCode(json, new LoginInfoCallback(this));
    }
}
