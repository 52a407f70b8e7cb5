package com.common.sdk.m.confuse.login;

import com.common.sdk.confuse.api.LoginManager;
import com.common.sdk.framework.http.HttpCallBack;

class AccountAuthCallback implements HttpCallBack {
    final AccountLoginCallback loginCallback;

    AccountAuthCallback(AccountLoginCallback accountLoginCallback) {
        super();
        loginCallback = accountLoginCallback;
    }

    public void onFail(int i, String s) {
        loginCallback.page.showToast(s);
    }

    public void onSuccess(String s) {
        LoginManager loader = loginCallback.page.controller.getLoader();
        AccountLoginCallback callback = loginCallback;
        loader.processLoginResponse(s, callback.account, callback.password, Boolean.valueOf(false), false, loginCallback.page.controller.getListener());
    }
}
