package com.common.sdk.framework.web;

import android.os.Handler;
import android.os.Message;

class DialogCloseHandler extends Handler {

    final SdkWebDialog webDialog;

    DialogCloseHandler(SdkWebDialog dialog) {
        webDialog = dialog;
    }

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        webDialog.dismiss();
    }
}
