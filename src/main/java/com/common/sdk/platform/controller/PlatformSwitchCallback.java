package com.common.sdk.platform.controller;

import android.os.Bundle;

import com.common.sdk.framework.interfaces.SdkResultCallback;
import com.common.sdk.open.utils.StringDecoder;

/**
 * 用户切换回调
 */
class PlatformSwitchCallback implements SdkResultCallback {
    final PlatformManager manager;

    PlatformSwitchCallback(PlatformManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onCancel(String msg) {
        this.manager.callback.onUserSwitchFail(StringDecoder.decode("c3dpdGNoX2NhbmNlbA=="));
    }

    @Override
    public void onFail(String msg) {
        this.manager.callback.onUserSwitchFail(msg);
    }

    @Override
    public void onSuccess(Bundle bundle) {
        this.manager.verifyLogin(bundle, new UserSwitchCallback(this));
    }
}
