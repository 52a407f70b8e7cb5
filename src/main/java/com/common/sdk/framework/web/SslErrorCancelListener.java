package com.common.sdk.framework.web;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

class SslErrorCancelListener implements DialogInterface.OnClickListener
{
    final SdkWebDialog.PageClient dialogCallback;

    final SslErrorHandler sslErrorHandler;

    SslErrorCancelListener(SdkWebDialog.PageClient client, SslErrorHandler handler)
    {
        this.dialogCallback = client;
        this.sslErrorHandler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog,int which)
    {
        this.sslErrorHandler.cancel();
    }
}
