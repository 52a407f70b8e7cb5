package com.common.sdk.confuse.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.common.sdk.framework.interfaces.ResultCallback;
import com.common.sdk.framework.utils.RequestParamsBuilder;
import com.common.sdk.framework.web.SdkWebManager;
import com.common.sdk.open.utils.StringDecoder;
import com.common.sdk.s.core.activity.SdkWebActivity;

/**
 * Web工具类
 * 提供打开WebView的功能
 */
public class WebLauncher {

	/**
	 * 展示webView弹出框
	 * @param context 上下文
	 * @param url 地址
	 * @param isNeedSignStr 需要签名
	 * @param isFloatingType 是否浮窗样式
	 * @param callback 结果回调
	 */
	public static void showWebDialog(Context context, String url, boolean isNeedSignStr, boolean isFloatingType, ResultCallback callback){
		SdkWebManager.showSdkWebDialog(context, url, isNeedSignStr, isFloatingType, callback);
	}
	
	/**
	 * 简短的Web访问方法
	 * @param context 上下文
	 * @param url 需要访问的URL
	 */
	public static void open(Context context, String url)
	{
		openUrl(context, url);
	}
	
	/**
	 * 处理URL后在WebActivity中打开
	 * 
	 * @param context 上下文
	 * @param url 要打开的URL
	 */
	public static void openUrl(Context context, String url) {
		if (TextUtils.isEmpty(url)) {
			return;
		}

		startWebActivity(context, resolveUrl(context, url));
	}

	/**
	 * 启动自定义的WebActivity
	 * 
	 * @param context 上下文
	 * @param url 要打开的URL
	 */
	public static void startWebActivity(Context context, String url) {
		if (TextUtils.isEmpty(url)) {
			return;
		}
		
		Intent intent = new Intent(context, SdkWebActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra(StringDecoder.decode("dXJs"), url);
		
		context.startActivity(intent);
	}

	/**
	 * 通过请求参数构建器生成完整URL
	 * 
	 * @param context 上下文
	 * @param url 原始URL
	 * @return 处理后的URL
	 */
	public static String resolveUrl(Context context, String url) {
		return RequestParamsBuilder.buildSignedUrl(context, url);
	}
	
}
