package com.common.sdk.m.confuse.login;

import com.common.sdk.framework.http.HttpCallBack;

class SmsLoginCallback implements HttpCallBack {
    final FastLoginView page;
    final String phone;
    final String password;

    SmsLoginCallback(FastLoginView loginView, String s, String s1) {
        page = loginView;
        phone = s;
        password = s1;
    }

    public void onFail(int i, String s) {
        page.showToast(s);
    }

    public void onSuccess(String msg) {
        page.controller.getLoader().checkResponseCode(msg, new PhoneLoginSaveCallback(this));
    }
}
