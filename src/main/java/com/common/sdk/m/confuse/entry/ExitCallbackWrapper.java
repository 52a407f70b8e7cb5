/*
 * Wraps the caller's exit callback: a cancelled or failed exit shows the floating ball again
 * before the caller hears of it, while a successful exit resets the shared login flag instead.
 */
package com.common.sdk.m.confuse.entry;

import android.content.Context;
import android.os.Bundle;

import com.common.sdk.framework.interfaces.SdkResultCallback;

class ExitCallbackWrapper implements SdkResultCallback {
    final SdkEntry sdk;
    final SdkResultCallback delegate;
    final Context context;

    ExitCallbackWrapper(SdkEntry sdk, SdkResultCallback delegate, Context context) {
        this.sdk = sdk;
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public void onCancel(String message) {
        sdk.showFloatBall(context);
        delegate.onCancel(message);
    }

    @Override
    public void onFail(String message) {
        sdk.showFloatBall(context);
        delegate.onFail(message);
    }

    @Override
    public void onSuccess(Bundle bundle) {
        // Reset before the caller is told, so code reached from its onSuccess already sees the
        // user as logged out.
        SdkEntry.userLoggedIn = false;
        delegate.onSuccess(bundle);
    }
}
