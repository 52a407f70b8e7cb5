package com.common.sdk.m.confuse.login;

import com.common.sdk.framework.http.HttpCallBack;

/**
 * 手机验证码登录回调
 */
class PhoneLoginCallback implements HttpCallBack {
    final PhoneLoginPage page;

    PhoneLoginCallback(PhoneLoginPage page) {
        this.page = page;
    }

    @Override
    public void onFail(int errCode, String message) {
        page.showToast(message);
    }

    @Override
    public void onSuccess(String result) {
        page.controller.getLoader().checkResponseCode(result, new VerifyCallback(this));
    }
}
