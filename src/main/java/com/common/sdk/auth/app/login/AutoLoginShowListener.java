package com.common.sdk.auth.app.login;

import android.content.DialogInterface;

class AutoLoginShowListener implements DialogInterface.OnShowListener {

    final AutoLoginDialog dialog;

    AutoLoginShowListener(AutoLoginDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        this.dialog.slideIn(this.dialog.contentLayout, this.dialog.context);
    }
}
