package com.common.sdk.m.utils;

import android.content.DialogInterface;

import com.common.sdk.framework.interfaces.ResultCallback;
import com.common.sdk.m.confuse.dialog.ConfirmDialog;
import com.common.sdk.open.utils.StringDecoder;

final class TipsDismissListener implements DialogInterface.OnDismissListener {
    final ConfirmDialog dialog;
    final ResultCallback callback;

    TipsDismissListener(ConfirmDialog dialog, ResultCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        dialog.dismiss();
        if (callback != null) callback.onFail(StringDecoder.decode("ZGlzbWlzcw=="));
    }
}
