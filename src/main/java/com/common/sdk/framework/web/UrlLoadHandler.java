package com.common.sdk.framework.web;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.common.sdk.framework.utils.CommonUtil;
import com.common.sdk.m.utils.SdkLog;
import com.common.sdk.open.utils.StringDecoder;

class UrlLoadHandler extends Handler {

    final SdkWebDialog dialog;

    UrlLoadHandler(SdkWebDialog webDialog) {
        dialog = webDialog;
    }

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        if (TextUtils.isEmpty(dialog.url)) {
            Toast.makeText(dialog.context,StringDecoder.decode("572R6aG15bey5raI5aSx77yM5Y2z5bCG5YWz6ZetLi4="), Toast.LENGTH_SHORT).show();
            dialog.closeHandler.sendEmptyMessageDelayed(0, 1000L);
        } else if (CommonUtil.isNetConnected(dialog.context)) {
            SdkLog.warn(StringDecoder.decode("Y3VycmVudFVybCAtLT4g") + dialog.url);
            dialog.webView.loadUrl(dialog.url);
            if (dialog.transparentBackground) {
                dialog.webView.setBackgroundColor(0);
            }
        } else {
            Toast.makeText(dialog.context, StringDecoder.decode("5b2T5YmN5peg572R57uc6L+e5o6l77yM5Y2z5bCG5YWz6ZetLi4x"), Toast.LENGTH_SHORT).show();
            dialog.closeHandler.sendEmptyMessageDelayed(0, 1000L);
        }
    }
}
