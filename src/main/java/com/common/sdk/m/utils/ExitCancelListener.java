package com.common.sdk.m.utils;

import android.view.View;

import com.common.sdk.framework.interfaces.ResultCallback;
import com.common.sdk.m.confuse.dialog.ConfirmDialog;
import com.common.sdk.open.utils.StringDecoder;

final class ExitCancelListener implements View.OnClickListener {
    final ConfirmDialog dialog;
    final ResultCallback callback;

    ExitCancelListener(ConfirmDialog dialog, ResultCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (callback != null) callback.onFail(StringDecoder.decode("5Y+W5raI6YCA5Ye6"));
    }
}
