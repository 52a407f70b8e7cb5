package com.common.sdk.framework.web.plugs;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.common.sdk.framework.utils.CommonUtil;
import com.common.sdk.framework.utils.LogUtil;
import com.common.sdk.framework.web.SdkWebCallback;
import com.common.sdk.open.utils.StringDecoder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SdkWebveiwClient extends WebViewClient {
	private SdkWebCallback mCallback;
	private Context mContext;
	private static final String QQ = StringDecoder.decode("cXE6");
	private static final String WEIXIN = StringDecoder.decode("d2VpeGluOg==");
	private static final String MAILTO= StringDecoder.decode("bWFpbHRvOg==");
	private static final String TEL = StringDecoder.decode("dGVsOg==");
	
	public SdkWebveiwClient(Context ctx) {
		mContext = ctx;
	}

	public SdkWebveiwClient(Context ctx, SdkWebCallback cb) {
		this.mCallback = cb;
		this.mContext = ctx;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		if (mCallback != null) {
			mCallback.loadFinish();
		}
	}
	
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		if (mCallback != null) {
			mCallback.loadStart(url);
		}
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description,
			String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		if (mCallback != null) {
			mCallback.loadError(description);
		}
	}
	
	@SuppressLint("WebViewClientOnReceivedSslError")
	@Override
	public void onReceivedSslError(final WebView view,
			final SslErrorHandler handler, SslError arg2) {
		AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
		builder.setMessage(StringDecoder.decode("U1NM6K6k6K+B5aSx6LSl77yM5piv5ZCm57un57ut6K6/6Zeu77yf"));
		builder.setPositiveButton(StringDecoder.decode("56Gu5a6a"), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				handler.proceed();
			}
		});
		builder.setNegativeButton(StringDecoder.decode("5Y+W5raI"), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				handler.cancel();
			}
		});
		final AlertDialog dialog = builder.create();
		dialog.show();
	}
	
	private void handleAppUrl(String url){
		try {
			Intent intent = new Intent(StringDecoder.decode("YW5kcm9pZC5pbnRlbnQuYWN0aW9uLlZJRVc="));
			intent.setData(Uri.parse(url));
			mContext.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(mContext, StringDecoder.decode("5rKh5pyJ5om+5Yiw5Y+v55So55qE5bqU55SoLg==") , Toast.LENGTH_SHORT).show();
		}
	}
	
	private void openQQ(String num) {
		Intent i = new Intent(StringDecoder.decode("YW5kcm9pZC5pbnRlbnQuYWN0aW9uLlNFTkQ="));
		String text = StringDecoder.decode("");
		text = StringDecoder.decode("5bey5aSN5Yi2UVHlj7fnoIHliLDliarotLTniYg=");
		CommonUtil.copyString2System(mContext, num, text);
		i.setAction(StringDecoder.decode("YW5kcm9pZC5pbnRlbnQuYWN0aW9uLlNFTkRUTw=="));
		i.addCategory(StringDecoder.decode("YW5kcm9pZC5pbnRlbnQuY2F0ZWdvcnkuREVGQVVMVA=="));
		i.setData(Uri.parse(StringDecoder.decode("aW10bzovL3Fx")));
		try {
			mContext.startActivity(i);
		} catch (Exception e) {
			e.printStackTrace();
			showToast(mContext, StringDecoder.decode("5oKo55qE5omL5py65pyq5a6J6KOF5omL5py6UVE="));
		}
	}
	
	private void handleAlipayWebUrl(String url) {
		try {
			Matcher m;
			m = Pattern.compile(StringDecoder.decode("c2NoZW1lPSguKj8pOw==")).matcher(url);
			m.find(); 
			String scheme = m.group(1); 
			m = Pattern.compile(StringDecoder.decode("cGFja2FnZT0oLio/KTs=")).matcher(url); 
			m.find(); 
			String packageName = m.group(1);
			
			Intent intent = new Intent(StringDecoder.decode("YW5kcm9pZC5pbnRlbnQuYWN0aW9uLlZJRVc="));
			url = !TextUtils.isEmpty(scheme)?url.replaceFirst(StringDecoder.decode("aW50ZW50"),scheme):url;
			intent.setData(Uri.parse(url));
			if (!TextUtils.isEmpty(packageName)) {
				intent.setPackage(packageName);
			}
			try {
				mContext.startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(mContext, StringDecoder.decode("5rKh5pyJ5om+5Yiw5Y+v55So55qE5bqU55So"), Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		super.shouldOverrideUrlLoading(view, url);
		LogUtil.warn(StringDecoder.decode("c2hvdWxkT3ZlcnJpZGVVcmxMb2FkaW5nOg==") + url);
		if(url == null)return true;
		if(url.startsWith(StringDecoder.decode("d2VpeGluOi8v"))){
			handleAppUrl(url);
		}else if(url.startsWith(StringDecoder.decode("YWxpcGF5"))){
			handleAppUrl(url);
		}else if(url.startsWith(StringDecoder.decode("aW50ZW50")) && url.contains(StringDecoder.decode("YWxpcGF5"))){ //处理支付宝web支付跳转
			handleAlipayWebUrl(url);
		}else if(url.startsWith(StringDecoder.decode("dGVsOg=="))){
			Intent intent = new Intent();
			intent.setAction(StringDecoder.decode("YW5kcm9pZC5pbnRlbnQuYWN0aW9uLkRJQUw="));
			intent.setData(Uri.parse(url));
			mContext.startActivity(intent);
		}else if(url.startsWith(QQ)){
			openQQ(url.substring(3));
		}else if(url.startsWith(WEIXIN)){
			String pkg = StringDecoder.decode("Y29tLnRlbmNlbnQubW0=");
			String vx = url.substring(7);
			if(CommonUtil.isInstallApp(mContext, pkg)){
				CommonUtil.launchApp(mContext, pkg);
				CommonUtil.copyString2System(mContext, vx, StringDecoder.decode("5b6u5L+h5Y+35bey5aSN5Yi25Yiw57KY6LS05p2/"));
			}else{
				showToast(mContext, StringDecoder.decode("5pyq5a6J6KOF5b6u5L+h77yM5peg5rOV5omT5byA"));
			}
		}else if(url.startsWith(MAILTO)){
			Uri uri = Uri.parse(url);
			Intent sendIntent = new Intent(StringDecoder.decode("YW5kcm9pZC5pbnRlbnQuYWN0aW9uLlZJRVc="),uri);
			mContext.startActivity(sendIntent);
		}else if(!url.startsWith(StringDecoder.decode("aHR0cA=="))) {
			try {
				Uri uri = Uri.parse(url);
				Intent shareIntent = new Intent(StringDecoder.decode("YW5kcm9pZC5pbnRlbnQuYWN0aW9uLlZJRVc="),uri);
				this.mContext.startActivity(shareIntent);
			} catch (Exception ex) {
				ex.printStackTrace();
				view.loadUrl(url);
			}
        } else {
			view.loadUrl(url);
		}
		return true;
	}
	
	public void showToast(Context context, String msg){
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
}
