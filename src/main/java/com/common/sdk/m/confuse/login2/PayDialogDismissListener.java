package com.common.sdk.m.confuse.login2;

import android.content.Context;
import android.content.DialogInterface;

/**
 * 支付弹窗关闭 - 恢复显示悬浮按钮
 */
class PayDialogDismissListener implements DialogInterface.OnDismissListener {
    final SdkImpl loginSdk;
    final Context context;

    PayDialogDismissListener(SdkImpl loginSdk, Context context) {
        this.loginSdk = loginSdk;
        this.context = context;
    }

    @Override
    public void onDismiss(DialogInterface arg0) {
        SdkImpl.payDialogShowing = false;
        loginSdk.showFloatWindow(context);
    }
}
