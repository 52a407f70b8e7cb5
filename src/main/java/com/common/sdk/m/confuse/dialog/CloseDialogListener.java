package com.common.sdk.m.confuse.dialog;

import android.view.View;

import com.common.sdk.m.confuse.dialog.ConfirmDialog;

final class CloseDialogListener implements View.OnClickListener {
    final ConfirmDialog dialog;

    CloseDialogListener(ConfirmDialog confirmDialog) {
        dialog = confirmDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        System.exit(0);
    }
}
