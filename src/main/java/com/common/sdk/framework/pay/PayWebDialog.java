package com.common.sdk.framework.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import com.common.sdk.framework.interfaces.SdkResultCallback;
import com.common.sdk.framework.utils.CommonUtil;
import com.common.sdk.framework.utils.LogUtil;
import com.common.sdk.framework.utils.ToastUtils;
import com.common.sdk.framework.view.loading.LoadingDialog;
import com.common.sdk.framework.web.SdkWebCallback;
import com.common.sdk.framework.web.plugs.SdkWebChromeClient;
import com.common.sdk.framework.web.plugs.SdkWebJsInterface;
import com.common.sdk.framework.web.plugs.SdkWebveiwClient;
import com.common.sdk.framework.web.webview.WebViewBase;
import com.common.sdk.framework.web.webview.WebViewHelper;
import com.common.sdk.m.confuse.dialog.ConfirmDialog;
import com.common.sdk.platform.controller.OrderQueryManager;
import com.common.sdk.open.utils.StringDecoder;
import com.common.sdk.open.utils.OUtils;

public class PayWebDialog extends Dialog {
    Context context;
    WebViewBase webView;
    private SdkWebChromeClient chromeClient = null;
    private SdkWebveiwClient webClient = null;
    private String url;
    private int payType = 0;
    public static SdkResultCallback callback = null;
    private PayInfoBean payInfo;
    private LoadingDialog loadingDialog;
    private boolean helpVisible = false;
    private TextView helpView;
    private TextView refreshView;
    private TextView closeView;
    @SuppressLint("HandlerLeak")
    private Handler handler = new PayResultHandler(this);
    private SdkWebCallback webCallback = new PayWebCallback(this);

    public PayWebDialog(Context activity, String url, SdkResultCallback cb, PayInfoBean payInfo) {
        super(activity);
        this.context = activity;
        this.url = url;
        OUtils.log(StringDecoder.o("Y3VycmVudFVybCA9IA==") + this.url);
        PayWebDialog.callback = cb;
        this.payInfo = payInfo;
    }

    @Override
    public void dismiss() {
        super.dismiss();

        WebViewHelper.destroyWebView(webView);

        OrderQueryManager.getInstance().processStoredOrders();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getContext().setTheme(CommonUtil.getResourcesID(StringDecoder.o("Y29tbW9uX3Nka19kaWFsb2dfdGhlbWVfbWFpbg=="),
                StringDecoder.o("c3R5bGU="), context));

        setContentView(CommonUtil.getResourcesID((StringDecoder.o("Y29tbW9uX3Nka19kaWFsb2dfcGF5")),
                (StringDecoder.o("bGF5b3V0")), context));

        webView = (WebViewBase) findViewById(
                CommonUtil.getResourcesID((StringDecoder.o("Y29udGVudA==")), (StringDecoder.o("aWQ=")), context));
        helpView = findViewById(
                CommonUtil.getResourcesID((StringDecoder.o("cGF5d2ViX2hlbHA=")), (StringDecoder.o("aWQ=")), context));
        refreshView = findViewById(CommonUtil.getResourcesID((StringDecoder.o("cGF5d2ViX3JlZnJlc2g=")),
                (StringDecoder.o("aWQ=")), context));
        closeView = findViewById(
                CommonUtil.getResourcesID((StringDecoder.o("cGF5d2ViX2Nsb3Nl")), (StringDecoder.o("aWQ=")), context));

        helpView.setOnClickListener(new HelpToggleListener());
        refreshView.setOnClickListener(new RefreshClickListener());
        closeView.setOnClickListener(new CloseClickListener());

        chromeClient = new SdkWebChromeClient(context, webCallback);
        webClient = new SdkWebveiwClient(context, webCallback);

        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(webClient);
        webView.addJavascriptInterface(new PayJsInterface(context), StringDecoder.o("YmhXZWJVdGlscw=="));

        webView.getSettings().setDomStorageEnabled(true);
        String originalUA = webView.getSettings().getUserAgentString();
        webView.getSettings().setUserAgentString(originalUA + StringDecoder.o("IEFuZHJvaWQgQkhXZWJWaWV3"));

        loadingDialog = new LoadingDialog(context);
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);

        webView.loadUrl(url);
        webView.setBackgroundColor(0);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showExitConfirm();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * 显示支付窗口
     */
    @Override
    public void show() {
        super.show();
    }

    /***
     * 关闭加载弹窗
     */
    final void dismissLoading() {
        try {
            if (loadingDialog == null || !loadingDialog.isShowing()) {
                return;
            }

            loadingDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showExitConfirm() {
        String content = CommonUtil
                .getStringByName(StringDecoder.o("Y29tbW9uX3Nka190aXBzX2V4aXRfcGF5"), context);
        final ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setMessage(content)
                .setNegativeButton(StringDecoder.o("5Y+W5raI"), new ExitCancelListener(this, dialog))
                .setPositiveButton(StringDecoder.o("56Gu5a6a"), new ExitOkListener(this, dialog));
        dialog.setCancelable(false);
        dialog.show();
    }

    final void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.show();
    }

    final void showToast(final String msg) {
        ToastUtils.showToast(context, msg);
    }

    /***
     * 支付结果的方法回调<br>
     * 0=失败<br>
     * 1=成功<br>
     * 2=取消<br>
     * 3=仅记录日志<br>
     *
     * @param code 支付结果代码
     */
    public void sendResultMessage(int code) {
        handler.sendEmptyMessage(code);
    }

    final void notifySuccess() {
        if (callback != null) {
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.o("bW9uZXk="), payInfo.getMoney());
            bundle.putString(StringDecoder.o("b3JkZXJfbm9fbQ=="), payInfo.getOrderNoM());
            bundle.putString(StringDecoder.o("b3JkZXJfbmFtZQ=="), payInfo.getOrderName());
            bundle.putString(StringDecoder.o("cm9sZV9pZA=="), payInfo.getRoleId());
            bundle.putString(StringDecoder.o("cm9sZV9uYW1l"), payInfo.getRoleName());
            bundle.putString(StringDecoder.o("cm9sZV9sZXZlbA=="), payInfo.getRoleLevel());
            bundle.putString(StringDecoder.o("c2VydmVyX2lk"), payInfo.getServerId());
            bundle.putString(StringDecoder.o("c2VydmVyX25hbWU="), payInfo.getServerName());
            bundle.putString(StringDecoder.o("cGF5VHlwZQ=="), StringDecoder.o("") + payType);
            bundle.putString(StringDecoder.o("c3RhdGU="), StringDecoder.o("c3VjY2Vzcw=="));
            callback.onSuccess(bundle);
        } else {
            showToast(CommonUtil
                    .getStringByName(StringDecoder.o("Y29tbW9uX3Nka19wYXlfc3RhdGVfc3VjY2Vzcw=="), context));
        }
    }

    final void notifyFail(String message) {
        if (callback != null) {
            callback.onFail(message);
        } else {
            showToast(message);
        }
    }

    final void updateLoadingText(String value) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.setMessage(value);
        }
    }

    final void logWebEvent(String event) {
        LogUtil.warn(StringDecoder.o("UGF5V2ViLS0tPg==") + event);
    }

    void notifyCancel(String message) {
        if (callback != null) {
            callback.onCancel(message);
        } else {
            showToast(message);
        }
    }

    public class PayJsInterface extends SdkWebJsInterface {
        public PayJsInterface(Context activity) {
            super((Activity) activity, webView);
        }

        @Override
        @JavascriptInterface
        public void enClose() {
            super.enClose();
            sendResultMessage(2);
        }

        @Override
        @JavascriptInterface
        public void payClose() {
            super.payClose();
            sendResultMessage(2);
        }

        @Override
        @JavascriptInterface
        public void payDismiss(int code) {
            super.payDismiss(code);
            sendResultMessage(code);
        }

        /***
         * 支付失败页面调用
         */
        @JavascriptInterface
        public void payFail(int payType) {
            LogUtil.info(StringDecoder.o("5pSv5LuY6aG16Z2i5YWF5YC8W+Wksei0pV3osIPnlKg6") + payType);
            PayWebDialog.this.payType = payType;
            sendResultMessage(0);
        }

        /**
         * 支付失败页面调用
         */
        @Override
        @JavascriptInterface
        public void payFail() {
            super.payFail();
            sendResultMessage(0);
        }

        /***
         * 支付成功页面调用
         */
        @JavascriptInterface
        public void paySuccess(int payType) {
            LogUtil.info(StringDecoder.o("5pSv5LuY6aG16Z2i5YWF5YC844CQ5oiQ5Yqf44CR6LCD55SoOg==") + payType);
            PayWebDialog.this.payType = payType;
            sendResultMessage(1);
        }

        /***
         * 支付成功页面调用
         */
        @Override
        @JavascriptInterface
        public void paySuccess() {
            super.paySuccess();
            sendResultMessage(1);
        }
    }

    class CloseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            showExitConfirm();
        }
    }

    class RefreshClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (webView != null) {
                webView.stopLoading();
                webView.loadUrl(url);
            }
        }
    }

    class HelpToggleListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (helpVisible) {
                helpVisible = false;
                refreshView.setVisibility(View.GONE);
                closeView.setVisibility(View.GONE);
            } else {
                helpVisible = true;
                refreshView.setVisibility(View.VISIBLE);
                closeView.setVisibility(View.VISIBLE);
            }
        }
    }
}
