package com.common.sdk.m.confuse.bridge;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.common.sdk.framework.web.SdkWebDialog;
import com.common.sdk.framework.web.plugs.SdkWebJsInterface;
import com.common.sdk.open.interfaces.CommonCallback;
import com.common.sdk.open.utils.StringDecoder;

final class SceneJsInterface extends SdkWebJsInterface {
    final CommonCallback callback;
    final SdkWebDialog dialog;

    SceneJsInterface(Activity activity, SdkWebDialog dialog, CommonCallback callback) {
        super(activity);
        this.dialog = dialog;
        this.callback = callback;
    }

    @JavascriptInterface
    public void callback(String jsonStr) {
        printLog(StringDecoder.decode("Y2FsbGJhY2sganNvblN0ciA9IA==") + jsonStr);

        jsContext.runOnUiThread(new JsCallbackTask(this, jsonStr));
    }
}
