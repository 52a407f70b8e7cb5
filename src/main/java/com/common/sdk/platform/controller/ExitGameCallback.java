package com.common.sdk.platform.controller;

import android.os.Bundle;

import com.common.sdk.framework.interfaces.SdkResultCallback;

class ExitGameCallback implements SdkResultCallback {
    final PlatformManager platformManager;

    ExitGameCallback(PlatformManager platformManager) {
        this.platformManager = platformManager;
    }

    @Override
    public void onSuccess(Bundle bundle) {
        platformManager.callback.onExitGameSuccess();
    }

    @Override
    public void onFail(String error) {
        platformManager.callback.onExitGameFail();
    }

    @Override
    public void onCancel(String cancel) {
        platformManager.callback.onExitGameFail();
    }
}
