/*
 * Wraps the caller's account-switch callback by the same rules as login: success sets the shared
 * login flag and shows the ball before telling the caller, cancel shows it after, and failure only
 * forwards, so the ball hidden by userSwitch stays hidden.
 */
package com.common.sdk.m.confuse.entry;

import android.content.Context;
import android.os.Bundle;

import com.common.sdk.framework.interfaces.SdkResultCallback;

class SwitchCallbackWrapper implements SdkResultCallback {
    final SdkEntry sdk;
    final Context context;
    final SdkResultCallback delegate;

    SwitchCallbackWrapper(SdkEntry sdk, Context context, SdkResultCallback delegate) {
        this.sdk = sdk;
        this.context = context;
        this.delegate = delegate;
    }

    @Override
    public void onCancel(String message) {
        delegate.onCancel(message);
        sdk.showFloatBall(context);
    }

    @Override
    public void onFail(String message) {
        delegate.onFail(message);
    }

    @Override
    public void onSuccess(Bundle bundle) {
        SdkEntry.userLoggedIn = true;
        sdk.showFloatBall(context);
        delegate.onSuccess(bundle);
    }
}
