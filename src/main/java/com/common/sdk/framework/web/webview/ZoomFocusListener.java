package com.common.sdk.framework.web.webview;

import android.view.View;
import android.webkit.WebView;

import com.common.sdk.open.utils.StringDecoder;

import java.lang.reflect.Field;

class ZoomFocusListener implements View.OnFocusChangeListener {
	final WebViewBase webView;

	ZoomFocusListener(WebViewBase webView) {
		this.webView = webView;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			try {
				Field f = WebView.class.getDeclaredField(StringDecoder.decode("bURlZmF1bHRTY2FsZQ=="));
				f.setAccessible(true);
				f.setFloat(webView, 1.0f);
			} catch (Exception ignored) {
			}
		}
	}
}
