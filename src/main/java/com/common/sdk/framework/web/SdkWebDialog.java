package com.common.sdk.framework.web;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.common.sdk.framework.utils.CommonUtil;
import com.common.sdk.framework.utils.LogUtil;
import com.common.sdk.framework.utils.WindowUiUtil;
import com.common.sdk.framework.view.loading.LoadingDialog;
import com.common.sdk.framework.web.plugs.SdkWebChromeClient;
import com.common.sdk.framework.web.plugs.SdkWebJsInterface;
import com.common.sdk.framework.web.plugs.SdkWebveiwClient;
import com.common.sdk.framework.web.webview.BackgroundHandler;
import com.common.sdk.framework.web.webview.WebViewBase;
import com.common.sdk.framework.web.webview.WebViewHelper;
import com.common.sdk.m.utils.SdkLog;
import com.common.sdk.open.interfaces.CommonCallback;
import com.common.sdk.open.utils.StringDecoder;

public class SdkWebDialog extends Dialog{

    String url;

    private CommonCallback callback;
    private boolean loadingEnabled = true;
    boolean transparentBackground = false;
    private boolean closeOnBack = false;
    Context context;
    WebViewBase webView;
    private LoadingDialog loadingDialog;

    @SuppressLint("HandlerLeak")
    Handler loadHandler = new UrlLoadHandler(this);
    @SuppressLint("HandlerLeak")
    Handler closeHandler = new DialogCloseHandler(this);
    @SuppressLint("HandlerLeak")
    Handler retryHandler = new RetryHandler(this);

    private boolean goBackEnabled = true;
    private SdkWebJsInterface jsInterface;
    private SdkWebChromeClient chromeClient;
    //加载超时限定和计算
    private long timeoutMillis = 8000;
    private final int maxRetries = 3;
    private Runnable timeoutTask;
    private boolean handleKeyboard = false;
    private boolean jsInterfaceAdded = false;

    @Override
    public void dismiss() {
        super.dismiss();
        try {
            WebViewHelper.destroyWebView(webView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getContext().setTheme(CommonUtil.getResourcesID(StringDecoder.decode("Y29tbW9uX3Nka19kaWFsb2dfdGhlbWVfbWFpbg=="), StringDecoder.decode("c3R5bGU="), context));
        WindowUiUtil.applyWindowFlags(this.getWindow());
        LinearLayout wrapper = new LinearLayout(context);
        wrapper.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        wrapper.setBackground(null);
        initWebView();
        wrapper.addView(webView);
        setContentView(wrapper,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if(handleKeyboard){
            SdkLog.warn(StringDecoder.decode("SGFuZGxlS2V5Ym9hcmQgZW5hYmxl"));
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                KeyboardLayoutListener.attach(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            SdkLog.warn(StringDecoder.decode("SGFuZGxlS2V5Ym9hcmQgZGlzYWJsZQ=="));
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (goBackEnabled && webView.canGoBack()) {
                webView.goBack();
                return true;
            } else if(closeOnBack){
                dismiss();
            }
        }
        return true;
    }

    @Override
    public void show() {
        super.show();
        initJsBridge();
    }

    private void dismissLoading() {
        if(loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    private void initJsBridge() {
        if(jsInterfaceAdded){
            return;
        }
        jsInterfaceAdded = true;
        if(this.jsInterface == null){
            webView.addJavascriptInterface(new WebJsInterface(context), StringDecoder.decode("YmhXZWJVdGlscw=="));
        }else{
            this.jsInterface.setWebview(webView);
            webView.addJavascriptInterface(this.jsInterface, StringDecoder.decode("YmhXZWJVdGlscw=="));
        }
        loadHandler.sendEmptyMessageDelayed(0,100);
        webView.setVisibility(View.INVISIBLE);
    }

    private void cancelTimeout() {
        if(null != timeoutTask){
            BackgroundHandler.removeCallbacks(timeoutTask);
            timeoutTask = null;
        }
    }

    private void initWebView(){
        if(this.webView != null){
            return;
        }
        webView = new WebViewBase(context);
        webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        chromeClient = new SdkWebChromeClient(context,webCallback);
        webView.setDownloadListener(new DownloadHandler());
        webView.setWebViewClient(new PageClient(context));
        webView.setWebChromeClient(chromeClient);
        String ua = webView.getSettings().getUserAgentString();
        webView.getSettings().setUserAgentString(ua + StringDecoder.decode("IEFuZHJvaWQgQkhXZWJWaWV3"));
        webView.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    static class KeyboardLayoutListener{

        private View contentView;
        private int lastVisibleHeight;

        private KeyboardLayoutListener(Dialog dialog) {
            try {
                FrameLayout contentParent = (FrameLayout) dialog.findViewById(android.R.id.content);
                contentView = contentParent.getChildAt(0);
                contentView.getViewTreeObserver()
                        .addOnGlobalLayoutListener(new LayoutChangeListener(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public static void attach(Dialog dialog) {
            new KeyboardLayoutListener(dialog);
        }

        final void adjustLayout() {
            try {
                int visibleHeight = getVisibleHeight();
                if (visibleHeight == lastVisibleHeight) {
                    return;
                }
                int rootViewHeight = contentView.getRootView().getHeight();
                int keypadHeight = rootViewHeight - visibleHeight;
                // 软键盘占据超过四分之一高度时，上移并缩小内容视图
                if (keypadHeight > rootViewHeight / 4) {
                    contentView.setTranslationY((int) (-keypadHeight * 0.55));
                    contentView.setScaleX(0.80f);
                    contentView.setScaleY(0.80f);
                } else {
                    contentView.setTranslationY(0);
                    contentView.setScaleX(1.0f);
                    contentView.setScaleY(1.0f);
                }
                contentView.requestLayout();
                lastVisibleHeight = visibleHeight;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private int getVisibleHeight() {
            Rect r = new Rect();
            contentView.getWindowVisibleDisplayFrame(r);
            return r.bottom - r.top;
        }

    }

    public class WebJsInterface extends SdkWebJsInterface {

        public WebJsInterface(Context context) {
            super((Activity) context, SdkWebDialog.this.webView);
        }

        @JavascriptInterface
        @Override
        public void enClose() {
            super.enClose();
            LogUtil.info(StringDecoder.decode("d2FwIOiwg+eUqGVuQ2xvc2U="));
            closeDialog();
        }

        @JavascriptInterface
        @Override
        public void enRefresh() {
            super.enRefresh();
            LogUtil.info(StringDecoder.decode("d2FwIOiwg+eUqGVuUmVmcmVzaA=="));
            refresh();
        }
    }

    private void showLoading(Context context) {
       if(context != null){
            if(loadingEnabled && loadingDialog == null){
                loadingDialog = new LoadingDialog(context);
                loadingDialog.setCanceledOnTouchOutside(false);
            }
            if(loadingDialog != null && !loadingDialog.isShowing()){
                loadingDialog.show();
            }
        }
    }

    public void setHandleKeyboard(boolean handleKeyboard) {
        this.handleKeyboard = handleKeyboard;
    }

    public void setLoadingEnabled(boolean loadingEnabled) {
        this.loadingEnabled = loadingEnabled;
    }

    public void setTransparentBackground(boolean transparentBackground) {
        this.transparentBackground = transparentBackground;
    }

    private class DownloadHandler implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            CommonUtil.toUri(context, url);
        }

    }

    public void setGoBackEnabled(boolean goBackEnabled) {
        this.goBackEnabled = goBackEnabled;
    }

    public void release() {
        LogUtil.info(StringDecoder.decode("bXlXZWLooqvplIDmr4HvvIzlhYjlhbPpl63liqDovb3ov5vluqbmoYY="));
        dismissLoading();
        WebViewHelper.clearPrefs(context);
    }

    public void reload(){
        initWebView();
        initJsBridge();
    }

    public void refresh() {
        loadHandler.sendEmptyMessageDelayed(0,200);
    }

    public WebView getWebView() {
        return webView;
    }
    void setLoadingText(String text){
        if(loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.setMessage(text);
        }
    }
    SdkWebCallback webCallback = new WebCallbackAdapter(this);

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCloseOnBack(boolean closeOnBack) {
        this.closeOnBack = closeOnBack;
    }

    public void setJsInterface(SdkWebJsInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    public void setCallback(CommonCallback callback) {
        this.callback = callback;
    }

    public SdkWebDialog(Context context) {
        super(context);
        this.context = context;
    }

    public class PageClient extends SdkWebveiwClient {

        public PageClient(Context context) {
            super(context);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            LogUtil.warn(StringDecoder.decode("bXlXZWIgb25QYWdlRmluaXNoZWQ="));
            super.onPageFinished(view, url);
            cancelTimeout();
            if(WebViewHelper.isWithinTime(context, url,timeoutMillis)){
                LogUtil.info(StringDecoder.decode("5b2T5YmN6aG16Z2iOui2heaXtuWJjeWKoOi9veWujOaIkA=="));
                WebViewHelper.putCount(context, url, 1);
            }else{
                LogUtil.info(StringDecoder.decode("5b2T5YmN6aG16Z2iOui2heaXtuWQjuWKoOi9veWujOaIkA=="));
            }
            dismissLoading();
            webView.setVisibility(View.VISIBLE);
            if(callback != null){
                callback.callback(null);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogUtil.warn(StringDecoder.decode("bXlXZWIgb25QYWdlU3RhcnRlZA=="));
            super.onPageStarted(view, url, favicon);
            SdkWebDialog.this.url = url;
            cancelTimeout();
            timeoutTask = new TimeoutTask(this, view, url);
            BackgroundHandler.postDelayed(timeoutTask, timeoutMillis);
            WebViewHelper.putTime(context, url,System.currentTimeMillis());
            showLoading(context);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            LogUtil.warn(StringDecoder.decode("bXlXZWIgb25SZWNlaXZlZEVycm9yIGVycm9yQ29kZSA9IA==") + errorCode + StringDecoder.decode("IGRlc2NyaXB0aW9uID0g") + description + StringDecoder.decode("IGZhaWxlZFVybCA9IA==") + failingUrl);
            cancelTimeout();
            if(-8 == errorCode){
                int count = WebViewHelper.getCount(context,failingUrl);
                if(count < maxRetries){
                    LogUtil.warn(StringDecoder.decode("6LaF5pe25aSE55CG77yM5YeG5aSH5Yqg6L2956ys") + (count + 1) + StringDecoder.decode("5qyh"));
                    WebViewHelper.putCount(context, failingUrl, count + 1);
                    loadHandler.sendEmptyMessageDelayed(1,500);
                }else{
                    retryHandler.sendEmptyMessageDelayed(1,200);
                }
            }else{
                retryHandler.sendEmptyMessageDelayed(1,200);
            }
        }

        @TargetApi(Build.VERSION_CODES.FROYO)
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            LogUtil.warn(StringDecoder.decode("bXlXZWIgb25SZWNlaXZlZFNzbEVycm9y"));
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            String message = StringDecoder.decode("U1NM6K6k6K+B5aSx6LSl77yM5piv5ZCm57un57ut6K6/6Zeu77yf");
            builder.setMessage(message);
            builder.setPositiveButton(StringDecoder.decode("56Gu5a6a"),new SslErrorClickListener(this, handler));
            builder.setNegativeButton(StringDecoder.decode("5Y+W5raI"),new SslErrorCancelListener(this, handler));
            AlertDialog dialog = builder.create();
            dialog.show();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtil.info(StringDecoder.decode("U2RrV2ViRGlhbG9nLm15V2ViVmlld0NsaWVudC5zaG91bGRPdmVycmlkZVVybExvYWRpbmcgdXJsID0g") + url);
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    public void closeDialog(){
        closeHandler.sendEmptyMessage(0);
    }

    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        if(chromeClient != null){
            chromeClient.onActivityResult(requestCode, resultCode, data);
        }
    }
}
