package com.common.sdk.platform.controller;

import android.content.Context;

import com.common.sdk.framework.interfaces.ResultCallback;

class ExitGameCallback2 implements ResultCallback {
    final PlatformManager manager;
    final Context context;

    ExitGameCallback2(PlatformManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onSuccess() {
        if (!manager.isNewSdk()) {
            manager.platformCore.mExitGame(context);
        }

        manager.callback.onExitGameSuccess();
    }

    @Override
    public void onFail(String message) {
    }
}
