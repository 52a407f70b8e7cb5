package com.common.sdk.framework.web;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.common.sdk.open.utils.StringDecoder;

class RetryHandler extends Handler {

    final SdkWebDialog dialog;

    RetryHandler(SdkWebDialog webDialog) {
        dialog = webDialog;
    }

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        Toast.makeText(dialog.context, StringDecoder.decode("5b2T5YmN5peg572R57uc6L+e5o6l77yM5Y2z5bCG5YWz6ZetLi4y"), Toast.LENGTH_SHORT).show();
        dialog.closeHandler.sendEmptyMessageDelayed(0, 1000L);
    }
}
