package com.common.sdk.m.confuse.bridge;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.common.sdk.framework.web.SdkWebDialog;
import com.common.sdk.framework.web.plugs.SdkWebJsInterface;
import com.common.sdk.open.interfaces.CommonCallback;
import com.common.sdk.open.utils.StringDecoder;

final class WebCloseJsInterface extends SdkWebJsInterface {
    final Activity activity;
    final CommonCallback callback;
    final SdkWebDialog dialog;

    WebCloseJsInterface(Activity context, SdkWebDialog sdkWebDialog, Activity activity, CommonCallback commonCallback) {
        super(context);
        this.dialog = sdkWebDialog;
        this.activity = activity;
        this.callback = commonCallback;
    }

    @Override
    @JavascriptInterface
    public void enClose() {
        printLog(StringDecoder.decode("QmhHYW1lVjJNb2R1bGUud2ViVmlldy5lbkNsb3Nl"));
        this.jsContext.runOnUiThread(new WebCloseTask(this));
    }
}
