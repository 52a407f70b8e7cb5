package com.common.sdk.m.confuse.login;

import com.common.sdk.framework.http.HttpCallBack;

/**
 * 验证码验证回调
 */
class VerifyCallback implements HttpCallBack {
    final PhoneLoginCallback parent;

    VerifyCallback(PhoneLoginCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFail(int errCode, String message) {
        parent.page.showToast(message);
    }

    @Override
    public void onSuccess(String result) {
        parent.page.controller.getLoader().checkResponseCode(result, new BindRequestCallback(this));
    }
}
