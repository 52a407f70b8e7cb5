package com.common.sdk.customerservice.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.common.sdk.framework.utils.CommonUtil;
import com.common.sdk.framework.view.loading.LoadingDialog;
import com.common.sdk.framework.web.SdkWebCallback;
import com.common.sdk.framework.web.plugs.SdkWebChromeClient;
import com.common.sdk.framework.web.plugs.SdkWebJsInterface;
import com.common.sdk.framework.web.plugs.SdkWebveiwClient;
import com.common.sdk.framework.web.webview.BackgroundHandler;
import com.common.sdk.framework.web.webview.WebViewBase;
import com.common.sdk.framework.web.webview.WebViewHelper;
import com.common.sdk.m.utils.SdkLog;
import com.common.sdk.open.utils.StringDecoder;
import com.common.sdk.s.core.activity.CommonSdkBaseActivity;

public class SdkCustomerServiceActivity extends CommonSdkBaseActivity {
    private final int maxRetry = 3;
    WebViewBase webView;
    String url;
    Context context;
    private SdkWebChromeClient chromeClient;
    private int screenHeight;
    private RelativeLayout container;
    private long timeoutMillis = 5000;
    private Runnable timeoutTask;
    private int screenWidth;
    boolean transparentBackground = false;

    private LoadingDialog loadingDialog;

    Handler urlHandler = new UrlLoadHandler(this);
    Handler finishHandler = new FinishHandler(this);
    Handler retryHandler = new NoNetworkHandler(this);
    SdkWebCallback webCallback = new LoadingCallback(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (chromeClient != null) {
            chromeClient.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.context = this;
        this.setFinishOnTouchOutside(false);

        WindowManager wm = (WindowManager) getSystemService(StringDecoder.decode("d2luZG93"));
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels;
        Bundle bundle = this.getIntent().getExtras();
        url = bundle.getString(StringDecoder.decode("dXJs"));
        SdkLog.warn(StringDecoder.decode("V2Vi6aG15Yqg6L29dXJsOg==") + url);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        this.setContentView(CommonUtil.getResourcesID(
                StringDecoder.decode("Y29tbW9uX3Nka19kaWFsb2dfY3VzdG9tZXI="),
                StringDecoder.decode("bGF5b3V0"), context));

        FrameLayout.LayoutParams layoutParams;

        if (CommonUtil.isScreenLandscape(context)) {
            layoutParams = new FrameLayout.LayoutParams((int) (screenWidth * 0.65), (int) (screenWidth * 0.65 * 0.6));
        } else {
            layoutParams = new FrameLayout.LayoutParams((int) (screenWidth * 0.9), (int) (screenHeight * 0.65));
        }

        layoutParams.gravity = Gravity.CENTER;

        LinearLayout content = (LinearLayout) findViewById(CommonUtil.getResourcesID(
                StringDecoder.decode("Y29tbW9uX3Nka19jdXN0b21lcl9jb250ZW50"),
                StringDecoder.decode("aWQ="), context));

        content.setLayoutParams(layoutParams);

        ImageView title = (ImageView) findViewById(CommonUtil.getResourcesID(
                StringDecoder.decode("Y29tbW9uX3Nka19jdXN0b21lcl90aXRsZQ=="),
                StringDecoder.decode("aWQ="), context));

        ImageView close = (ImageView) findViewById(CommonUtil.getResourcesID(
                StringDecoder.decode("Y29tbW9uX3Nka19jdXN0b21lcl9jbG9zZQ=="),
                StringDecoder.decode("aWQ="), context));

        container = (RelativeLayout) findViewById(CommonUtil.getResourcesID(
                StringDecoder.decode("Y29tbW9uX3Nka19jdXN0b21lcl9ybA=="),
                StringDecoder.decode("aWQ="), context));
        webView = new WebViewBase(context);
        RelativeLayout.LayoutParams webViewParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(webViewParam);
        container.addView(webView);

        close.setOnClickListener(new CloseClickListener(this));

        webView.setEnableHardwareAccelerated(false);
        this.getWindow()
                .setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        chromeClient = new SdkWebChromeClient(context, webCallback);
        webView.setDownloadListener(new DownloadStartListener());
        webView.setWebViewClient(new PageWebViewClient(context));
        webView.setWebChromeClient(chromeClient);
        String userAgent = webView.getSettings().getUserAgentString();
        webView.getSettings().setUserAgentString(
                userAgent + StringDecoder.decode("IEFuZHJvaWQgQkhXZWJWaWV3"));
        webView.addJavascriptInterface(new JsBridge(context),
                StringDecoder.decode("YmhXZWJVdGlscw=="));
        urlHandler.sendEmptyMessageDelayed(0, 100);

        // Stays hidden until the first page has finished loading
        webView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onDestroy() {
        logEvent(StringDecoder.decode("bXlXZWLooqvplIDmr4HvvIzlhYjlhbPpl63liqDovb3ov5vluqbmoYY="));
        try {
            dismissLoadingDialog();
            WebViewHelper.clearPrefs(context);
            WebViewHelper.destroyWebView(webView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
        }
        return true;
    }

    final void setLoadingMessage(String msg) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.setMessage(msg);
        }
    }

    private void showLoadingDialog(Context ctx) {
        if (ctx != null) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(ctx);
                loadingDialog.setCanceledOnTouchOutside(false);
            }

            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    private void cancelTimeout() {
        if (timeoutTask != null) {
            BackgroundHandler.removeCallbacks(timeoutTask);
            timeoutTask = null;
        }
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    class JsBridge extends SdkWebJsInterface {
        public JsBridge(Context context) {
            super((Activity) context, webView);
        }

        @Override
        @JavascriptInterface
        public void enClose() {
            super.enClose();
            logEvent(StringDecoder.decode("d2FwIOiwg+eUqGVuQ2xvc2U="));
            finishHandler.sendEmptyMessage(0);
        }

        @Override
        @JavascriptInterface
        public void enRefresh() {
            logEvent(StringDecoder.decode("d2FwIOiwg+eUqGVuUmVmcmVzaA=="));
            urlHandler.sendEmptyMessageDelayed(0, 200);
        }
    }

    private class DownloadStartListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url,
                                    String userAgent, String contentDisposition,
                                    String mimetype, long contentLength) {
            CommonUtil.toUri(context, url);
        }
    }

    public class PageWebViewClient extends SdkWebveiwClient {
        // Gives helper classes outside this file access to the owning activity
        final SdkCustomerServiceActivity outer = SdkCustomerServiceActivity.this;

        public PageWebViewClient(Context context) {
            super(context);
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            logEvent(StringDecoder.decode("bXlXZWIgb25QYWdlRmluaXNoZWQ="));

            super.onPageFinished(view, url);
            cancelTimeout();

            if(WebViewHelper.isWithinTime(context, url, timeoutMillis)){
                logEvent(StringDecoder.decode("5b2T5YmN6aG16Z2iOui2heaXtuWJjeWKoOi9veWujOaIkA=="));
                WebViewHelper.putCount(context, url, 1);
            }else {
                logEvent(StringDecoder.decode("5b2T5YmN6aG16Z2iOui2heaXtuWQjuWKoOi9veWujOaIkA=="));
            }

            dismissLoadingDialog();
            webView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageStarted(final WebView view, final String url, Bitmap favicon) {
            logEvent(StringDecoder.decode("bXlXZWIgb25QYWdlU3RhcnRlZA=="));

            super.onPageStarted(view, url, favicon);

            SdkCustomerServiceActivity.this.url = url;

            cancelTimeout();

            timeoutTask = new TimeoutRunnable(this, view, url);

            BackgroundHandler.postDelayed(timeoutTask, timeoutMillis);

            WebViewHelper.putTime(context, url, System.currentTimeMillis());

            showLoadingDialog(context);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            logEvent(StringDecoder.decode("bXlXZWIgb25SZWNlaXZlZEVycm9y"));

            cancelTimeout();

            // -8 is a timeout: reload a limited number of times before giving up
            if (-8 == errorCode) {
                int count = WebViewHelper.getCount(context, failingUrl);
                if (count < maxRetry) {
                    logEvent(StringDecoder.decode("6LaF5pe25aSE55CG77yM5YeG5aSH5Yqg6L2956ys") + (count + 1) +
                            StringDecoder.decode("5qyh"));
                    WebViewHelper.putCount(context, failingUrl, count + 1);
                    urlHandler.sendEmptyMessageDelayed(1, 500);
                } else {
                    retryHandler.sendEmptyMessageDelayed(1, 200);
                }
            } else {
                retryHandler.sendEmptyMessageDelayed(1, 200);
            }
        }

        @TargetApi(Build.VERSION_CODES.FROYO)
        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            logEvent(StringDecoder.decode("bXlXZWIgb25SZWNlaXZlZFNzbEVycm9y"));

            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            builder.setPositiveButton(android.R.string.ok, new SslProceedListener(this, handler));
            builder.setNegativeButton(android.R.string.cancel, new SslCancelListener(this, handler));
            builder.create().show();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    void logEvent(String eventName) {
        SdkLog.warnTagged(StringDecoder.decode("U2RrQ3VzdG9tZXJTZXJ2aWNlQWN0aXZpdHk="), eventName);
    }
}
