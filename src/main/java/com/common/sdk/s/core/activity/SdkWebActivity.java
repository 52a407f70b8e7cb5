package com.common.sdk.s.core.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;

import com.common.sdk.framework.interfaces.SdkResultCallback;
import com.common.sdk.framework.utils.LogUtil;
import com.common.sdk.framework.web.SdkWebDialog;
import com.common.sdk.framework.web.plugs.SdkWebJsInterface;
import com.common.sdk.m.confuse.entry.SdkEntry;
import com.common.sdk.m.confuse.login2.SdkImpl;
import com.common.sdk.confuse.util.Logger;
import com.common.sdk.open.utils.StringDecoder;

/**
 * Sdk内部中转内嵌web网页类
 */
public class SdkWebActivity extends CommonSdkBaseActivity {
    private String url = null;
    private SdkWebDialog webDialog;
    private Context context;

    public class SdkWebJavaScriptInterface extends SdkWebJsInterface {
        Context jsContext;
        SdkWebDialog jsDialog;

        public SdkWebJavaScriptInterface(SdkWebDialog dialog, Context context) {
            super((Activity) context);
            this.jsContext = context;
            this.jsDialog = dialog;
            this.setWebview(jsDialog.getWebView());
        }

        @JavascriptInterface
        public void userLogout() {
            LogUtil.info(StringDecoder.decode("dXNlckxvZ291dA=="));
            SdkResultCallback logoutCallback = SdkImpl.logoutCallback;
            if (logoutCallback != null) {
                logoutCallback.onSuccess(new Bundle());
            }
        }

        @JavascriptInterface
        public void userSwitch() {
            LogUtil.info(StringDecoder.decode("dXNlclN3aXRjaA=="));
            if (SdkImpl.appContext != null) {
                SdkEntry.getInstance().userSwitch(SdkImpl.appContext, SdkImpl.switchCallback);
            }
        }

        @Override
        @JavascriptInterface
        public void enClose() {
            super.enClose();
            LogUtil.info(StringDecoder.decode("d2FwIOiwg+eUqGVuQ2xvc2U="));
            jsDialog.closeDialog();
        }

        @Override
        @JavascriptInterface
        public void enRefresh() {
            super.enRefresh();
            LogUtil.info(StringDecoder.decode("d2FwIOiwg+eUqGVuUmVmcmVzaA=="));
            jsDialog.refresh();
        }

        //分享文本
        @JavascriptInterface
        public void shareText(String type, String text) {
            LogUtil.info(StringDecoder.decode("c2hhcmVUZXh0"));
            Intent intent = new Intent();
            intent.setAction(StringDecoder.decode("YW5kcm9pZC5pbnRlbnQuYWN0aW9uLlNFTkQ="));
            intent.putExtra(StringDecoder.decode("YW5kcm9pZC5pbnRlbnQuZXh0cmEuVEVYVA=="), text);
            intent.setType(StringDecoder.decode("dGV4dC9wbGFpbg=="));
            if (StringDecoder.decode("cXE=").equals(type)) {
                intent.setClassName(StringDecoder.decode("Y29tLnRlbmNlbnQubW9iaWxlcXE="), StringDecoder.decode("Y29tLnRlbmNlbnQubW9iaWxlcXEuYWN0aXZpdHkuSnVtcEFjdGl2aXR5"));
            } else if (StringDecoder.decode("d2VjaGF0").equals(type)) {
                intent.setClassName(StringDecoder.decode("Y29tLnRlbmNlbnQubW0="), StringDecoder.decode("Y29tLnRlbmNlbnQubW0udWkudG9vbHMuU2hhcmVJbWdVSQ=="));
            } else {
                return;
            }
            SdkWebActivity.this.startActivityForResult(intent, 1001);
        }

        @JavascriptInterface
        public void bindVistor() {
            LogUtil.info(StringDecoder.decode("YmluZFZpc3Rvcg=="));
            SdkEntry.getInstance().refreshCore();
            closeWebPage();
        }

        @Override
        @JavascriptInterface
        public void logoutSdkAccount() {
            LogUtil.info(StringDecoder.decode("bG9nb3V0U2RrQWNjb3VudA=="));
            userLogout();
            closeWebPage();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        url = getIntent().getExtras().getString(StringDecoder.decode("dXJs"));
        Logger.info(StringDecoder.decode("V2Vi6aG15Yqg6L29dXJsOg==") + url);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        webDialog = new SdkWebDialog(context);
        webDialog.setTransparentBackground(true);
        webDialog.setCloseOnBack(true);
        webDialog.setUrl(url);
        webDialog.setCancelable(false);
        webDialog.setCanceledOnTouchOutside(false);
        webDialog.setOnDismissListener(new ActivityDismissListener(this));
        SdkWebJavaScriptInterface swjsi = new SdkWebJavaScriptInterface(webDialog, context);
        webDialog.setJsInterface(swjsi);
        webDialog.show();
    }

    public void closeWebPage() {
        if (webDialog != null && webDialog.isShowing()) {
            webDialog.release();
            webDialog.dismiss();
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (webDialog != null) {
            webDialog.dispatchActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        if (webDialog != null) {
            webDialog.release();
        }
        super.onDestroy();
    }
}
