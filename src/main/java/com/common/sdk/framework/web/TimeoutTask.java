package com.common.sdk.framework.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.common.sdk.framework.utils.LogUtil;
import com.common.sdk.open.utils.StringDecoder;

class TimeoutTask
        implements
        Runnable {

    final SdkWebDialog.PageClient client;
    final WebView view;
    final String url;

    TimeoutTask(SdkWebDialog.PageClient pageClient, WebView webview, String s) {
        client = pageClient;
        view = webview;
        url = s;
    }

    @Override
    public void run() {
        LogUtil.warn(StringDecoder.decode("bXlXZWIgdGltZW91dC4u"));
        client.onReceivedError(view, WebViewClient.ERROR_TIMEOUT, StringDecoder.decode("572R57uc6LaF5pe277yM6K+356iN5ZCO5YaN6K+VLg=="), url);
    }
}
