package com.common.sdk.auth.app.login;

import android.os.Handler;
import android.os.Message;

class AutoLoginSuccessHandler extends Handler {

    final AutoLoginSuccessDialog dialog;

    AutoLoginSuccessHandler(AutoLoginSuccessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                dialog.slideOut(dialog.contentLayout, dialog.context);
                sendEmptyMessageDelayed(1, dialog.delayFactor * 300);
                break;
            case 1:
                dialog.dismiss();
                break;
        }
    }
}
