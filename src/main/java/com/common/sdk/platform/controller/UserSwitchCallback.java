package com.common.sdk.platform.controller;

import android.os.Bundle;

import com.common.sdk.m.interfaces.MsdkCallback;

class UserSwitchCallback implements MsdkCallback{

    final PlatformSwitchCallback parent;

    UserSwitchCallback(PlatformSwitchCallback parent) {
        super();

        this.parent = parent;
    }

    @Override
    public void onFail(String msg) {
        this.parent.manager.callback.onUserSwitchFail(msg);
    }

    @Override
    public void onSuccess(Bundle bundle) {
        this.parent.manager.callback.onUserSwitchSuccess(bundle);
    }
}
