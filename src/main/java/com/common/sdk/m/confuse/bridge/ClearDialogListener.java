package com.common.sdk.m.confuse.bridge;

import android.content.DialogInterface;

final class ClearDialogListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
        GameListManager.dialog = null;
    }
}
