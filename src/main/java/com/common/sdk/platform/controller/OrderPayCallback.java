package com.common.sdk.platform.controller;

import android.os.Bundle;

import com.common.sdk.framework.interfaces.SdkResultCallback;
import com.common.sdk.open.utils.StringDecoder;

class OrderPayCallback implements SdkResultCallback {
    final PlatformManager platformManager;
    final String orderId;

    OrderPayCallback(PlatformManager platformManager, String orderId) {
        this.platformManager = platformManager;
        this.orderId = orderId;
    }

    @Override
    public void onSuccess(Bundle bundle) {
        bundle.putString(StringDecoder.decode("bW9pZA=="), orderId);
        platformManager.callback.onPaySuccess(bundle);
    }

    @Override
    public void onFail(String error) {
        platformManager.callback.onPayFail(error);
    }

    @Override
    public void onCancel(String cancel) {
        platformManager.callback.onPayFail(StringDecoder.decode("cGF5X2NhbmNlbA=="));
    }
}
