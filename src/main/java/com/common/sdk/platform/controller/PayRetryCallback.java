package com.common.sdk.platform.controller;

import com.common.sdk.framework.interfaces.DialogCallback;

class PayRetryCallback implements DialogCallback {
    final PayOrderCallback holder;

    PayRetryCallback(PayOrderCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onFail(String message) {
        this.holder.manager.callback.onPayFail(message);
    }

    @Override
    public void onSuccess(String message) {
        holder.manager.userPayM(this.holder.cInfo);
    }
}
