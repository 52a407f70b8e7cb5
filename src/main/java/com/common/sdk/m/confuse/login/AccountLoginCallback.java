package com.common.sdk.m.confuse.login;

import com.common.sdk.framework.http.HttpCallBack;

class AccountLoginCallback implements HttpCallBack {
    final AccountLoginPage page;
    final String account;
    final String password;

    AccountLoginCallback(AccountLoginPage loginPage, String s, String s1) {
        page = loginPage;
        account = s;
        password = s1;
    }

    public void onFail(int i, String s) {
        page.loginButton.setEnabled(true);
        page.showToast(s);
    }

    public void onSuccess(String s) {
        page.loginButton.setEnabled(true);
        page.controller.getLoader().checkResponseCode(s, new AccountAuthCallback(this));
    }
}
