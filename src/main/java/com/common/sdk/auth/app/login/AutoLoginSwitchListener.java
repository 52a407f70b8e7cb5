package com.common.sdk.auth.app.login;

import android.view.View;

class AutoLoginSwitchListener implements View.OnClickListener {

    final AutoLoginDialog dialog;

    AutoLoginSwitchListener(AutoLoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        dialog.handler.removeCallbacksAndMessages(null);
        dialog.listener.clickSwitch();
    }
}
