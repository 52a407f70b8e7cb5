package com.common.sdk.framework.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.common.sdk.framework.interfaces.DialogCallback;
import com.common.sdk.framework.interfaces.ResultCallback;
import com.common.sdk.framework.interfaces.SdkResultCallback;
import com.common.sdk.framework.pay.PayInfoBean;
import com.common.sdk.framework.pay.PayWebDialog;
import com.common.sdk.framework.utils.LogUtil;
import com.common.sdk.framework.utils.RequestParamsBuilder;
import com.common.sdk.m.utils.SdkBootstrap;
import com.common.sdk.open.utils.StringDecoder;

public class SdkWebManager {

    public static String addSdkParams(Context context, String url) {
        return RequestParamsBuilder.buildSignedUrl(context,url);
    }

    public static void showAuthWebDialog(Context context, String uri
            , boolean onBackable, boolean transparentBackground, final DialogCallback callback) {
        if(TextUtils.isEmpty(uri)){
            if(callback != null){
                callback.onFail(StringDecoder.decode("5Zyw5Z2A5Li656m6"));
            }
            return;
        }
        String url = addSdkParams(context, uri);
        url+= StringDecoder.decode("JmlzQXV0aD10cnVl");
        LogUtil.info(StringDecoder.decode("c2hvd0F1dGhXZWJEaWFsb2cgdXJsID0g") + url);
        SdkWebDialog dialog = new SdkWebDialog(context);
        dialog.setTransparentBackground(transparentBackground);
        dialog.setCloseOnBack(onBackable);
        dialog.setUrl(url);
        dialog.setCancelable(onBackable);
        dialog.setCanceledOnTouchOutside(onBackable);
        dialog.setHandleKeyboard(SdkBootstrap.sdkProperties.getProperty(StringDecoder.decode("aGti"), StringDecoder.decode("MA==")).equals(StringDecoder.decode("MQ==")));
        dialog.setJsInterface(new DialogJsInterface((Activity)context,dialog,callback));
        dialog.show();
    }

    public static void showSdkPayDialog(Context context, final String url
            , PayInfoBean payInfoBean, final SdkResultCallback callback) {
        PayWebDialog webDialog = new PayWebDialog(context,url,callback,payInfoBean);
        webDialog.show();
    }

    public static void showSdkWebActivity(Context context, String url) {
        if(TextUtils.isEmpty(url)){
            return;
        }
        url = addSdkParams(context, url);
        showWebActivity(context, url);
    }

    public static void showSdkWebDialog(Context context, String uri, boolean closeOnBack
            , boolean transparentBackground, final ResultCallback callback) {
        if(TextUtils.isEmpty(uri)){
            if(callback != null){
                callback.onFail(StringDecoder.decode("5Zyw5Z2A5Li656m6"));
            }
            return;
        }
        String url = addSdkParams(context, uri);
        showWebDialog(context, url, closeOnBack, transparentBackground, callback);
    }

    public static void showWebActivity(Context context, String url) {
        if(TextUtils.isEmpty(url)){
            return;
        }
        Intent intent = new Intent(context,SdkWebActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringDecoder.decode("dXJs"),url);
        context.startActivity(intent);//启动Activity
    }

    public static void showWebDialog(Context context, String url, boolean closeOnBack
            , boolean transparentBackground, final ResultCallback callback) {
        if(TextUtils.isEmpty(url)){
            if(callback != null){
                callback.onFail(StringDecoder.decode("5Zyw5Z2A5Li656m6"));
            }
            return;
        }
        SdkWebDialog dialog = new SdkWebDialog(context);
        dialog.setTransparentBackground(transparentBackground);
        dialog.setCloseOnBack(closeOnBack);
        dialog.setUrl(url);
        dialog.setCancelable(closeOnBack);
        dialog.setCanceledOnTouchOutside(closeOnBack);
        dialog.setOnDismissListener(new DismissCallbackListener(callback));
        dialog.setJsInterface(null);
        dialog.show();
    }
}
