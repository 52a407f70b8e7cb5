package com.common.sdk.platform.controller;

import com.common.sdk.framework.http.HttpCallBack;

class ConfigCallback implements HttpCallBack {
    final LoginCallback2 outer;

    ConfigCallback(LoginCallback2 param1LoginCallback2) {
        this.outer = param1LoginCallback2;
    }

    public void onFail(int param1Int, String param1String) {
        this.outer.owner.handleInitFailure(param1String);
    }

    public void onSuccess(String param1String) {
        this.outer.owner.httpHelper.handleLogin(param1String, new DelayedInitCallback(this));
    }
}
