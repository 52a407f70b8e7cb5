/*
 * Wraps the caller's payment callback so that, for every outcome, the caller is told first and the
 * floating ball hidden by userPay is then shown again; the login flag is left alone.
 */
package com.common.sdk.m.confuse.entry;

import android.content.Context;
import android.os.Bundle;

import com.common.sdk.framework.interfaces.SdkResultCallback;

class PayCallbackWrapper implements SdkResultCallback {
    final SdkEntry sdk;
    final SdkResultCallback delegate;
    final Context context;

    PayCallbackWrapper(SdkEntry sdk, SdkResultCallback delegate, Context context) {
        this.sdk = sdk;
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public void onCancel(String message) {
        delegate.onCancel(message);
        sdk.showFloatBall(context);
    }

    @Override
    public void onFail(String message) {
        delegate.onFail(message);
        sdk.showFloatBall(context);
    }

    @Override
    public void onSuccess(Bundle bundle) {
        // Unlike login, success here shows the ball only after the caller's callback returns.
        delegate.onSuccess(bundle);
        sdk.showFloatBall(context);
    }
}
