package com.common.sdk.platform.controller;

import android.content.Context;

import com.common.sdk.m.utils.MViewUtil;

class ExitGameRunnable implements Runnable {
    final MsdkController controller;
    final Context context;

    ExitGameRunnable(MsdkController controller, Context context) {
        this.controller = controller;
        this.context = context;
    }

    @Override
    public void run() {
        if (this.controller.platform != null) {
            this.controller.platform.doExitGame(this.context);
        } else {
            MViewUtil.showAndoridExit(this.context, new ExitResultCallback(this));
        }
    }
}
