package com.common.sdk.m.confuse.dialog2;

import android.view.View;

import com.common.sdk.m.confuse.dialog.ConfirmDialog;

final class DialogCancelListener implements View.OnClickListener {

    final ConfirmDialog dialog;

    DialogCancelListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.close();
    }
}
