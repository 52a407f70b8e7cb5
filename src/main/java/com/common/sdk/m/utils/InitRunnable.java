package com.common.sdk.m.utils;

import android.app.Application;

import com.common.sdk.m.confuse.bridge.MsaBridge;
import com.common.sdk.open.utils.Constants;

final class InitRunnable implements Runnable {
    final Application application;

    InitRunnable(Application application) {
        this.application = application;
    }

    @Override
    public void run() {
        MsaBridge.setDebug(Constants.isDebug);

        MsaBridge.getOaid(application.getApplicationContext());
    }
}
