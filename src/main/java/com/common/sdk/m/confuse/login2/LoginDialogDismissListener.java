package com.common.sdk.m.confuse.login2;

import android.content.DialogInterface;

/**
 * 账号弹窗关闭监听
 */
class LoginDialogDismissListener implements DialogInterface.OnDismissListener {
    final SdkImpl loginSdk;

    LoginDialogDismissListener(SdkImpl loginSdk) {
        this.loginSdk = loginSdk;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        SdkImpl.loginDialogShowing = false;
    }
}
