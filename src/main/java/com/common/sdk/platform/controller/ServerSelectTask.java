package com.common.sdk.platform.controller;

import java.util.HashMap;

class ServerSelectTask implements Runnable {
    final MsdkCore core;
    final HashMap serverSelectInfo;

    ServerSelectTask(MsdkCore core, HashMap serverSelectInfo) {
        this.core = core;
        this.serverSelectInfo = serverSelectInfo;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.core.delegate.serverSelect(this.serverSelectInfo);
    }
}
