package com.common.sdk.framework.pay;

import android.view.View;

import com.common.sdk.m.confuse.dialog.ConfirmDialog;

class ExitOkListener implements View.OnClickListener {
    final PayWebDialog dialog;
    final ConfirmDialog confirmDialog;

    ExitOkListener(PayWebDialog dlg, ConfirmDialog confirm) {
        this.dialog = dlg;
        this.confirmDialog = confirm;
    }

    @Override
    public void onClick(View view) {
        confirmDialog.dismiss();
        dialog.sendResultMessage(2);
    }
}
