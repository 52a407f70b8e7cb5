package com.common.sdk.auth.app.login;

import android.content.DialogInterface;

class AutoLoginSuccessShowListener implements DialogInterface.OnShowListener {

    final AutoLoginSuccessDialog dialog;

    AutoLoginSuccessShowListener(AutoLoginSuccessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        this.dialog.slideIn(this.dialog.contentLayout, this.dialog.context);
    }
}
