package com.common.sdk.platform.controller;

import com.common.sdk.framework.http.HttpCallBack;

class ReportCallback implements HttpCallBack {
    final MsdkController owner;

    ReportCallback(MsdkController param1MsdkController) {
        this.owner = param1MsdkController;
    }

    public void onFail(int param1Int, String param1String) {
    }

    public void onSuccess(String param1String) {
        this.owner.httpHelper.handleDataResponse(param1String);
    }
}
