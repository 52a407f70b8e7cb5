package com.common.sdk.m.confuse.dialog;

import android.content.DialogInterface;

import com.common.sdk.m.confuse.dialog.ConfirmDialog;

final class DismissDialogListener implements DialogInterface.OnDismissListener {
    final ConfirmDialog dialog;

    DismissDialogListener(ConfirmDialog confirmDialog) {
        dialog = confirmDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        dialog.dismiss();
    }
}
