package com.common.sdk.m.confuse.login2;

import android.content.Context;
import android.content.DialogInterface;

/**
 * 弹窗关闭后显示悬浮窗
 */
class DismissFloatListener implements DialogInterface.OnDismissListener {
    final SdkImpl loginSdk;
    final Context context;

    DismissFloatListener(SdkImpl loginSdk, Context context) {
        this.loginSdk = loginSdk;
        this.context = context;
    }

    @Override
    public void onDismiss(DialogInterface arg0) {
        loginSdk.showFloatWindow(context);
    }
}
