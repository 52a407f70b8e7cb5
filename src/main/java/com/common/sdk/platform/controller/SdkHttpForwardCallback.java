package com.common.sdk.platform.controller;

import com.common.sdk.framework.http.HttpCallBack;

class SdkHttpForwardCallback implements HttpCallBack {
    final MsdkController controller;

    SdkHttpForwardCallback(MsdkController controller) {
        this.controller = controller;
    }

    @Override // com.common.sdk.framework.http.HttpCallBack
    public void onSuccess(String res) {
        this.controller.logInfo(res);
    }

    @Override // com.common.sdk.framework.http.HttpCallBack
    public void onFail(int errorCode, String msg) {
        this.controller.logInfo(msg);
    }
}
