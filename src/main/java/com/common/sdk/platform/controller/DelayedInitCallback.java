package com.common.sdk.platform.controller;

import com.common.sdk.framework.http.HttpCallBack;

class DelayedInitCallback implements HttpCallBack {
    final ConfigCallback outer;

    DelayedInitCallback(ConfigCallback param1ConfigCallback) {
        this.outer = param1ConfigCallback;
    }

    public void onFail(int param1Int, String param1String) {
        this.outer.outer.owner.handleInitFailure(param1String);
    }

    public void onSuccess(String param1String) {
        MsdkController.mainHandler.postDelayed(new InitSuccessTask(this), 200L);
    }
}
