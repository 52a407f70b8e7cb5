package com.common.sdk.m.confuse.dialog;

import com.common.sdk.m.confuse.dialog.ConfirmDialog;

final class ShowDialogRunnable implements Runnable {
    final ConfirmDialog dialog;
    ShowDialogRunnable(ConfirmDialog confirmDialog) {
        dialog = confirmDialog;
    }

    @Override
    public void run() {
        PlayTimeHelper.showDialog(dialog);
    }
}
