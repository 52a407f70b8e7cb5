package com.common.sdk.confuse.login;

import android.content.Context;

import com.common.sdk.framework.interfaces.DialogCallback;
import com.common.sdk.framework.interfaces.ResultCallback;

/**
 * handleAuthConfig 中提示用户后的回调。
 */
final class AuthDialogResultCallback implements ResultCallback {

    final Context context;
    final boolean canBack;
    final boolean transparent;
    final DialogCallback callback;

    AuthDialogResultCallback(Context context, boolean canBack,
                             boolean transparent, DialogCallback callback) {
        this.context = context;
        this.canBack = canBack;
        this.transparent = transparent;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        AuthHelper.showAuthDialog(context, canBack, transparent, callback);
    }

    @Override
    public void onFail(String msg) {
    }
}
