package com.common.sdk.platform.controller;

import android.content.Context;
import android.view.View;

import com.common.sdk.m.confuse.dialog.ConfirmDialog;
import com.common.sdk.open.utils.StringDecoder;

final class UpdateDialogClickListener implements View.OnClickListener {
    final boolean isForce;
    final Context context;
    final ConfirmDialog dialog;

    UpdateDialogClickListener(boolean z, Context context, ConfirmDialog confirmDialog) {
        this.isForce = z;
        this.context = context;
        this.dialog = confirmDialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (this.isForce) {
            UpdateUtils.showToast(this.context, StringDecoder.decode("5Li65LqG5pu05aW955qE5ri45oiP5L2T6aqM77yM5b2T5YmN54mI5pys6ZyA6KaB5pu05paw5ZCO5omN6IO957un57ut5ri45oiPLg=="));
        } else {
            this.dialog.dismiss();
        }
    }
}
