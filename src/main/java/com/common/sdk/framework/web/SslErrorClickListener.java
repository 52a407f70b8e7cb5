package com.common.sdk.framework.web;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

class SslErrorClickListener
        implements
        DialogInterface.OnClickListener {

    final SdkWebDialog.PageClient client;
    final SslErrorHandler handler;

    SslErrorClickListener(SdkWebDialog.PageClient pageClient, SslErrorHandler errorHandler) {
        client = pageClient;
        handler = errorHandler;
    }

    @Override
    @SuppressLint("WebViewClientOnReceivedSslError")
    public void onClick(DialogInterface dialogInterface, int which) {
        handler.proceed();
    }
}
