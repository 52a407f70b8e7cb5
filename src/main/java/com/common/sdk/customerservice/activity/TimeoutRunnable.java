package com.common.sdk.customerservice.activity;

import android.webkit.WebView;

import com.common.sdk.open.utils.StringDecoder;

class TimeoutRunnable implements Runnable {
    final SdkCustomerServiceActivity.PageWebViewClient client;
    final WebView view;
    final String url;

    TimeoutRunnable(SdkCustomerServiceActivity.PageWebViewClient client, WebView view, String url) {
        this.client = client;
        this.view = view;
        this.url = url;
    }

    @Override
    public void run() {
        client.outer.logEvent(StringDecoder.decode("bXlXZWIgdGltZW91dC4u"));
        client.onReceivedError(view, -8, StringDecoder.decode("572R57uc6LaF5pe277yM6K+356iN5ZCO5YaN6K+VLg=="), url);
    }
}
