package com.common.sdk.auth.app.login;

import android.os.Handler;
import android.os.Message;

class AutoLoginTimerHandler extends Handler {

    final AutoLoginDialog dialog;

    AutoLoginTimerHandler(AutoLoginDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                dialog.slideOut(dialog.contentLayout, this.dialog.context);
                sendEmptyMessageDelayed(1, dialog.delayFactor * 200);
                break;
            case 1:
                dialog.listener.autoEnd();
                dialog.dismiss();
                break;
        }
    }
}
