package com.common.sdk.customerservice.activity;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

class SslCancelListener implements DialogInterface.OnClickListener {
    final SdkCustomerServiceActivity.PageWebViewClient client;
    final SslErrorHandler handler;

    SslCancelListener(SdkCustomerServiceActivity.PageWebViewClient client, SslErrorHandler handler) {
        this.client = client;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        handler.cancel();
    }

}
