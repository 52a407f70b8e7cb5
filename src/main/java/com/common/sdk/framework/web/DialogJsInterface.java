package com.common.sdk.framework.web;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.common.sdk.framework.interfaces.DialogCallback;
import com.common.sdk.framework.web.plugs.SdkWebJsInterface;
import com.common.sdk.open.utils.StringDecoder;

final class DialogJsInterface extends SdkWebJsInterface
{
    final DialogCallback callback;

    final SdkWebDialog dialog;

    DialogJsInterface(Activity context, SdkWebDialog dialog, DialogCallback callback)
    {
        super(context);
        this.dialog = dialog;
        this.callback = callback;
    }

    @JavascriptInterface
    public void authInfo(String params)
    {
        printLog(StringDecoder.decode("YXV0aFJlc3VsdCBkYXRhID0g") + params);
        jsContext.runOnUiThread(new AuthInfoTask(this, params));
    }

    @JavascriptInterface
    public void enClose()
    {
        printLog(StringDecoder.decode("ZW5DbG9zZQ=="));
        jsContext.runOnUiThread(new CloseWebDialogTask(this));
    }

    @JavascriptInterface
    public void exitApp()
    {
        printLog(StringDecoder.decode("ZXhpdEFwcA=="));
        jsContext.runOnUiThread(new ExitAppTask(this));
    }
}
