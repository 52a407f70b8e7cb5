package com.common.sdk.m.confuse.login2;

import com.common.sdk.framework.interfaces.DialogCallback;

/**
 * AuthHelper 处理回调 - 成功后重新下单支付
 */
class PayRetryCallback implements DialogCallback {
    final PayOrderCallback owner;

    PayRetryCallback(PayOrderCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFail(String msg) {
        owner.callback.onFail(msg);
    }

    @Override
    public void onSuccess(String json) {
        owner.loginSdk.userPay(owner.context, owner.payInfo, owner.callback);
    }
}
