package com.common.sdk.m.confuse.dialog;

import android.view.View;

import com.common.sdk.m.confuse.dialog.ConfirmDialog;
import com.common.sdk.open.utils.OUtils;

class ConfirmClickListener implements View.OnClickListener {
    final NoticeDialogCallback owner;
    final ConfirmDialog dialog;
    ConfirmClickListener(NoticeDialogCallback parent, ConfirmDialog confirmDialog) {
        owner = parent;
        dialog = confirmDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        OUtils.callback(owner.callback, 1);
        PlayTimeHelper.showFloatingTimer(owner.activity);
    }
}
