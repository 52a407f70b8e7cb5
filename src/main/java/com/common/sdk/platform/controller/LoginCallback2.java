package com.common.sdk.platform.controller;

import com.common.sdk.framework.http.HttpCallBack;

class LoginCallback2 implements HttpCallBack {
    final MsdkController owner;

    final boolean enabled;

    LoginCallback2(MsdkController param1MsdkController, boolean param1Boolean) {
        this.owner = param1MsdkController;
        this.enabled = param1Boolean;
    }

    public void onFail(int param1Int, String param1String) {
        this.owner.showToast(param1String);
        this.owner.handleInitFailure(param1String);
    }

    public void onSuccess(String param1String) {
        this.owner.httpHelper.handleResponse(param1String, new ConfigCallback(this));
    }
}
