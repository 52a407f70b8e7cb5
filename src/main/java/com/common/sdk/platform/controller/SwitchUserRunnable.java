package com.common.sdk.platform.controller;

import android.content.Context;

class SwitchUserRunnable implements Runnable {
    final MsdkController controller;
    final Context context;

    SwitchUserRunnable(MsdkController controller, Context context) {
        this.controller = controller;
        this.context = context;
    }

    @Override
    public void run() {
        this.controller.platform.userSwitch(this.context);
    }
}
