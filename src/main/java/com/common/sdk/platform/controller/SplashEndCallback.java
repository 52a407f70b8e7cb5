package com.common.sdk.platform.controller;

import com.common.sdk.ui.views.SplashDialog;

class SplashEndCallback implements SplashDialog.SplashCallback {
    final MsdkController owner;

    SplashEndCallback(MsdkController param1MsdkController) {
        this.owner = param1MsdkController;
    }

    public void onEnd() {
        this.owner.initPlatform();
    }
}
