package com.common.sdk.framework.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.common.sdk.open.main.OpenImageUtils;
import com.common.sdk.open.utils.StringDecoder;

public class ImageUtil {
	private OpenImageUtils openImageUtils;
	private static volatile ImageUtil instance;

	private ImageUtil(Context context) {
		log(StringDecoder.decode("5Yid5aeL5YyW"));
		openImageUtils = new OpenImageUtils(context);
	}

	public static ImageUtil getInstance(Context context) {
		if (instance == null) {
			synchronized (ImageUtil.class) {
				if (instance == null) {
					instance = new ImageUtil(context);
				}
			}
		}
		return instance;
	}
	
	public void loadImage(String imgUrl, ImageCallback callback){
		log(StringDecoder.decode("5Yqg6L295Zu+54mH"));
		if(TextUtils.isEmpty(imgUrl)){
			callback.onFail(imgUrl);
		}else{
			openImageUtils.loadBitmap(imgUrl, new ImageCallbackWrapper(this, callback));
		}
	}

	public void log(String msg) {
		LogUtil.info(StringDecoder.decode("ZnJhbWV3b3JrLS0+SW1hZ2VVdGlscy0tPg==") + msg);
	}

	public interface ImageCallback {
		void onSuccess(Bitmap bitmap, String imgUrl);

		void onFail(String imgUrl);
	}
	
	public static void display(Context context, ImageView view, String url){
		try {
			if(view == null || TextUtils.isEmpty(url)){
				return;
			}
			
			getInstance(context).loadImage(url, new ImageViewCallback(view));		
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
