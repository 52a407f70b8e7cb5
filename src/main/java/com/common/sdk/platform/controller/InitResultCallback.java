package com.common.sdk.platform.controller;

import com.common.sdk.framework.interfaces.ResultCallback;

class InitResultCallback implements ResultCallback {
    final PlatformManager manager;

    InitResultCallback(PlatformManager manager) {
        this.manager = manager;
    }

    @Override // com.common.sdk.framework.interfaces.ResultCallback
    public void onSuccess() {
        this.manager.callback.onInitSuccess();
    }

    @Override // com.common.sdk.framework.interfaces.ResultCallback
    public void onFail(String msg) {
        this.manager.callback.onInitFail(msg);
    }
}
