package com.common.sdk.platform.controller;

import android.view.View;

import com.common.sdk.m.confuse.dialog.ConfirmDialog;
import com.common.sdk.m.interfaces.MsdkCallback;
import com.common.sdk.open.utils.StringDecoder;

class CancelClickListener implements View.OnClickListener {
    final MsdkController owner;

    final ConfirmDialog dialog;

    final MsdkCallback callback;

    CancelClickListener(MsdkController param1MsdkController, ConfirmDialog param1ConfirmDialog, MsdkCallback param1MsdkCallback) {
        this.owner = param1MsdkController;
        this.dialog = param1ConfirmDialog;
        this.callback = param1MsdkCallback;
    }

    public void onClick(View param1View) {
        this.dialog.dismiss();
        this.callback.onFail(StringDecoder.decode("5Y+W5raI"));
    }
}
