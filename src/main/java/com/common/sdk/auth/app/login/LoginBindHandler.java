package com.common.sdk.auth.app.login;

import android.os.Handler;
import android.os.Message;

class LoginBindHandler extends Handler {

    final LoginBindDialog dialog;

    LoginBindHandler(LoginBindDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        dialog.dismiss();
    }
}
