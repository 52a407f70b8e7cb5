package com.common.sdk.platform.controller;

import com.common.sdk.framework.http.HttpCallBack;
import com.common.sdk.m.utils.ModuleDownloader;

class ConfigHttpCallback implements HttpCallBack {
    final MsdkController controller;

    ConfigHttpCallback(MsdkController controller) {
        this.controller = controller;
    }

    @Override // com.common.sdk.framework.http.HttpCallBack
    public void onSuccess(String res) {
        ModuleDownloader.downloadModules(this.controller.context, res);
    }

    @Override // com.common.sdk.framework.http.HttpCallBack
    public void onFail(int errorCode, String msg) {
    }
}
