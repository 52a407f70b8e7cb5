package com.common.sdk.m.confuse.bridge;

import android.view.View;

import com.common.sdk.m.confuse.dialog.ConfirmDialog;

final class DialogClickListener implements android.view.View.OnClickListener {
    final ConfirmDialog listener;

    DialogClickListener(ConfirmDialog listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.dismiss();
    }
}
