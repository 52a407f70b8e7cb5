package com.common.sdk.platform.controller;

import com.common.sdk.open.utils.StringDecoder;

class InitFailRunnable implements Runnable {
    final SdkCallbackRelay owner;

    final String message;

    InitFailRunnable(SdkCallbackRelay param1SdkCallbackRelay, String param1String) {
        this.owner = param1SdkCallbackRelay;
        this.message = param1String;
    }

    public void run() {
        this.owner.controller.logInfo(StringDecoder.decode("Y2FsbGJhY2sub25Jbml0RmFpbCBtZXNzYWdlID0g") + this.message);
        this.owner.callback.onInitFail(this.message);
    }
}
