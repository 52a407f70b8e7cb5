package com.common.sdk.m.confuse.dialog;

import android.content.DialogInterface;

class RemoveTimerOnDismissListener implements DialogInterface.OnDismissListener {
    final NoticeDialogCallback owner;
    RemoveTimerOnDismissListener(NoticeDialogCallback parent) {
        owner = parent;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        PlayTimeHelper.dialogHandler.removeMessages(0);
    }
}
