package com.common.sdk.framework.utils;

import android.graphics.Bitmap;

import com.common.sdk.open.main.OpenImageUtils;

class ImageCallbackWrapper implements OpenImageUtils.OpenImageCallback {

	final ImageUtil util;
	final com.common.sdk.framework.utils.ImageUtil.ImageCallback callback;

	ImageCallbackWrapper(ImageUtil util, ImageUtil.ImageCallback callback) {
		this.util = util;
		this.callback = callback;
	}

	@Override
	public void onFail(String errorMsg) {
		callback.onFail(errorMsg);
	}

	@Override
	public void onSuccess(Bitmap resultImage, String file) {
		callback.onSuccess(resultImage, file);
	}

}
