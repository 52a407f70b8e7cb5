package com.common.sdk.framework.web.webview;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import com.common.sdk.framework.utils.LogUtil;
import com.common.sdk.open.utils.StringDecoder;

public class WebViewHelper {
	public static final String PREFS_NAME = StringDecoder.decode("d2Vidmlld191dGlsX3Bm"); 
	
	public static void putCount(Context context, String url , int counts) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, 0).edit();
		editor.putInt(StringDecoder.decode("Y291bnQ=")+url, counts);
		editor.commit();
	}
	
	public static void putTime(Context context, String url , long time) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, 0).edit();
		editor.putLong(StringDecoder.decode("dGltZQ==")+url, time);
		editor.commit();
	}
	
	public static int getCount(Context context, String url) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
		return settings.getInt(StringDecoder.decode("Y291bnQ=")+url, 1);
	}
	
	public static long getTime(Context context, String url) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
		return settings.getLong(StringDecoder.decode("dGltZQ==")+url, 1);
	}
	
	public static boolean isWithinTime(Context ctx, String url, long period){
		long lastViewTime = getTime(ctx, url);
		long currTime = System.currentTimeMillis();
		long between = currTime - lastViewTime;
		LogUtil.info(StringDecoder.decode("d2VidmlldyBsb2FkaW5nIHRpbWU9") + between);
		if(between <= period && between>0){
			return true;
		}else{
			return false;
		}
	}
	
	public static void clearPrefs(Context context){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
		settings.edit().clear().commit();
	}
	public static void destroyWebView(WebView webView){
		try {
			if(webView!=null) {
				ViewParent parent=webView.getParent();
				if (parent instanceof ViewGroup) {
					((ViewGroup) parent).removeView(webView);
				}
				webView.stopLoading();
				webView.getSettings().setJavaScriptEnabled(false);
				webView.clearHistory();
				webView.clearView();
				webView.removeAllViews();
				webView.destroy();
			}
		}catch (Exception e){
			e.printStackTrace();
		}

	}
}
