package com.common.sdk.customerservice.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

class SslProceedListener implements DialogInterface.OnClickListener {
    final SdkCustomerServiceActivity.PageWebViewClient client;
    final SslErrorHandler handler;

    SslProceedListener(SdkCustomerServiceActivity.PageWebViewClient client, SslErrorHandler handler) {
        this.client = client;
        this.handler = handler;
    }

    @SuppressLint("WebViewClientOnReceivedSslError")
    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        handler.proceed();
    }

}
