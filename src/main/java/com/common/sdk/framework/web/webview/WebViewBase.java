package com.common.sdk.framework.web.webview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.common.sdk.open.utils.ReflectionUtil;
import com.common.sdk.open.utils.StringDecoder;

public class WebViewBase extends WebView {
	private boolean hardwareAccelerated = true;
	
	public WebViewBase(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initSettings();
	}

	public WebViewBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		initSettings();
	}
	
	public WebViewBase(Context context) {
		super(context);
		setTag(WebView.class);
		initSettings();
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initSettings() {
		this.setInitialScale(0);
		this.setVerticalScrollBarEnabled(false);
		this.setHorizontalScrollBarEnabled(false);
		this.requestFocusFromTouch();
		this.requestFocus();
		this.setFocusable(true);
		
		WebSettings ws = this.getSettings();
		ws.setDefaultTextEncodingName(StringDecoder.decode("dXRmLTg="));
		ws.setJavaScriptCanOpenWindowsAutomatically(true);
		ws.setNeedInitialFocus(true);
		ws.setSaveFormData(false);
		ws.setSavePassword(false);

		ReflectionUtil.invoke(ws, StringDecoder.decode("c2V0UGx1Z2luc0VuYWJsZWQ="), new Object[]{true});
		
		ws.setBuiltInZoomControls(false);
		ws.setSupportZoom(true);
		ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		ws.setJavaScriptEnabled(true);
		
		//跳过缓存，只走网络
		ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
		
		ws.setAllowFileAccess(true);
		ReflectionUtil.invoke(ws,StringDecoder.decode("c2V0RG9tU3RvcmFnZUVuYWJsZWQ="),new Object[]{Boolean.TRUE});

		if (Build.VERSION.SDK_INT < 11) {
			ReflectionUtil.invoke(ws,StringDecoder.decode("c2V0TmF2RHVtcA=="),new Object[]{Boolean.TRUE});
        }

		if (Build.VERSION.SDK_INT < 16) {
			ReflectionUtil.invoke(ws,StringDecoder.decode("c2V0UGFnZUNhY2hlQ2FwYWNpdHk="),new Object[]{20});
        }
		
		ReflectionUtil.invoke(ws,StringDecoder.decode("c2V0RGF0YWJhc2VFbmFibGVk"),new Object[]{Boolean.TRUE});

		ReflectionUtil.invoke(ws,StringDecoder.decode("c2V0RGF0YWJhc2VQYXRo"),new Object[]{getDataBasePath()});

		ReflectionUtil.invoke(ws,StringDecoder.decode("c2V0QXBwQ2FjaGVNYXhTaXpl"),new Object[]{1024*1024*8L});
		ReflectionUtil.invoke(ws,StringDecoder.decode("c2V0QXBwQ2FjaGVFbmFibGVk"),new Object[]{Boolean.TRUE});
		ReflectionUtil.invoke(ws,StringDecoder.decode("c2V0QXBwQ2FjaGVQYXRo"),new Object[]{getAppCachePath()});

		this.setOnFocusChangeListener(new ZoomFocusListener(this));
	}

	private String getAppCachePath() {
		return getContext().getApplicationContext().getCacheDir().getAbsolutePath();
	}
	private String getDataBasePath() {
		return getContext().getApplicationContext().getDir(StringDecoder.decode("ZGF0YWJhc2U="), Context.MODE_PRIVATE).getPath();
	}

	@TargetApi(11)
	@Override
	protected void onDraw(Canvas canvas) {
		if(!hardwareAccelerated) {
			useSoftwareLayer(canvas);
		}
		super.onDraw(canvas);
	}
	
	@TargetApi(11)
	private void useSoftwareLayer(Canvas canvas) {
		if(Build.VERSION.SDK_INT >= 11 
				&& canvas.isHardwareAccelerated()) {
			 setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
	}

	/**
	 * 是否开启硬件加速，默认开启
	 */
	public void setEnableHardwareAccelerated(boolean enable){
		if(this.hardwareAccelerated!=enable) {
			this.hardwareAccelerated=enable;
		}
	}
}
