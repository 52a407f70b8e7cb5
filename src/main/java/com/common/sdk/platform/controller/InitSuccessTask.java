package com.common.sdk.platform.controller;

import com.common.sdk.open.utils.StringDecoder;

class InitSuccessTask implements Runnable {
    final DelayedInitCallback outer;

    InitSuccessTask(DelayedInitCallback param1DelayedInitCallback) {
        this.outer = param1DelayedInitCallback;
    }

    public void run() {
        this.outer.outer.outer.owner.httpManager.onMessage(StringDecoder.decode("aW5pdF9zdWNjZXNz"));
        this.outer.outer.outer.owner.initPlatformOrSplash(this.outer.outer.outer.enabled);
    }
}
