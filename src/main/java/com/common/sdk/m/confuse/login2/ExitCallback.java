package com.common.sdk.m.confuse.login2;

import android.os.Bundle;

import com.common.sdk.framework.interfaces.ResultCallback;
import com.common.sdk.framework.interfaces.SdkResultCallback;

/**
 * 退出弹窗回调
 */
class ExitCallback implements ResultCallback {
    final ExitRunnable owner;
    final String message;

    ExitCallback(ExitRunnable owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void onFail(String arg0) {
        if (null != owner.callback) {
            owner.callback.onFail(message);
        }
    }

    @Override
    public void onSuccess() {
        if (null != owner.callback) {
            owner.callback.onSuccess(new Bundle());
        }
    }
}
