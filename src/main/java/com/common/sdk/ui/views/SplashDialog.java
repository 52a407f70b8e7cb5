package com.common.sdk.ui.views;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;

import com.common.sdk.framework.utils.CommonUtil;
import com.common.sdk.m.utils.SdkLog;
import com.common.sdk.open.utils.StringDecoder;

import java.io.File;

/**
 * 闪屏界面
 */
public class SplashDialog extends Dialog {
	
	private LinearLayout container;
	private Context context;
	private int delaySeconds = 2;
	private final String resourceName = StringDecoder.decode("Y29tbW9uX3Nka19zcGxhc2g=");
	
	/**
	 * Handler消息处理
	 */
	@SuppressLint("HandlerLeak")
	Handler timeoutHandler = new SplashTimeoutHandler(this);
	
	SplashCallback callback;

	public SplashDialog(Context context) {
		super(context);
		this.context = context;
	}
	
	/**
	 * 按屏幕方向加载图片背景
	 */
	public void loadBackground() {
		log(StringDecoder.decode("6Zeq5bGP5byA5aeL77ya5rig6YGT6Zeq5bGP"));
		
		Bitmap bitmap = null;
		if(CommonUtil.isScreenOriatationPortrait(context)) {
			bitmap = CommonUtil.getImageFromAssetsFile(context, resourceName + File.separator + StringDecoder.decode("Y29tbW9uX3Nka19zcGxhc2hfcG9ydC5qcGc="));
		}else {
			bitmap = CommonUtil.getImageFromAssetsFile(context, resourceName + File.separator + StringDecoder.decode("Y29tbW9uX3Nka19zcGxhc2hfbGFuZC5qcGc="));
		}
		
		BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
		container.setBackground(drawable);
		
		timeoutHandler.sendEmptyMessageDelayed(0, delaySeconds * 1000);
	}
	
	@Override
	public void dismiss() {
		super.dismiss();
		log(StringDecoder.decode("6Zeq5bGP57uT5p2f"));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getContext().setTheme(android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		
		container = new LinearLayout(context);
		container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		setContentView(container);
	}
	
	@Override
	public void show() {
		super.show();
		log(StringDecoder.decode("6Zeq5bGP5byA5aeL77ya6buY6K6k"));
	}
	
	public void setCallback(SplashCallback callback) {
		this.callback = callback;
	}
	
	public interface SplashCallback{
		
		public void onEnd();
		
	}

	public SplashCallback getCallback() {
		return callback;
	}
	
	/**
	 * 打印日志
	 * @param msg
	 */
	private void log(String msg) {
		SdkLog.warnTagged(StringDecoder.decode("U3BsYXNoRGlhbG9n"), msg);
	}
	
}
