package com.common.sdk.platform.controller;

import android.content.Context;

class LoginRunnable implements Runnable {
    final MsdkController controller;
    final Context context;

    LoginRunnable(MsdkController controller, Context context) {
        this.controller = controller;
        this.context = context;
    }

    @Override
    public void run() {
        this.controller.platform.userLogin(this.context);
    }
}
