package com.common.sdk.m.utils;

import android.view.View;

import com.common.sdk.framework.interfaces.ResultCallback;
import com.common.sdk.m.confuse.dialog.ConfirmDialog;

final class TipsConfirmListener implements View.OnClickListener {
    final ConfirmDialog dialog;
    final ResultCallback callback;

    TipsConfirmListener(ConfirmDialog dialog, ResultCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (callback != null) callback.onSuccess();
    }
}
