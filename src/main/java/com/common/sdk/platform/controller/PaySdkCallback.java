package com.common.sdk.platform.controller;

import android.os.Bundle;

import com.common.sdk.framework.interfaces.SdkResultCallback;
import com.common.sdk.open.utils.StringDecoder;

class PaySdkCallback implements SdkResultCallback {
    final PayOrderCallback holder;

    PaySdkCallback(PayOrderCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onCancel(String message) {
        this.holder.manager.callback.onPayFail(StringDecoder.decode("cGF5X2NhbmNlbA=="));
    }

    @Override
    public void onFail(String message) {
        this.holder.manager.callback.onPayFail(message);
    }

    @Override
    public void onSuccess(Bundle bundle) {
        this.holder.manager.callback.onPaySuccess(bundle);
    }
}
