package com.common.sdk.platform.controller;

import com.common.sdk.framework.interfaces.ResultCallback;

class ExitResultCallback implements ResultCallback {
    final ExitGameRunnable outer;

    ExitResultCallback(ExitGameRunnable exitGameRunnable) {
        this.outer = exitGameRunnable;
    }

    @Override
    public void onFail(String str) {
        this.outer.controller.initCallback.onExitGameFail();
    }

    @Override
    public void onSuccess() {
        this.outer.controller.initCallback.onExitGameSuccess();
    }
}
