package com.common.sdk.open.main;

import android.content.Context;
import android.graphics.Bitmap;

import com.common.sdk.open.image.AsyncImageLoader;
import com.common.sdk.open.utils.StringDecoder;

public class OpenImageUtils {
    private AsyncImageLoader imageLoader;

    public OpenImageUtils(Context context) {
        printLog(StringDecoder.decode("5Yid5aeL5YyW"));
        imageLoader = new AsyncImageLoader(context);
    }

    public void loadBitmap(String url, final OpenImageCallback callback) {
        printLog(StringDecoder.decode("5Yqg6L295Zu+54mH"));
        imageLoader.downloadImage(url, new AsyncImageLoader.onImageLoaderListener() {
            @Override
            public void onImageLoader(Bitmap bitmap, String imgUrl) {
                if (bitmap != null) {
                    callback.onSuccess(bitmap, imgUrl);
                } else {
                    callback.onFail(imgUrl);
                }
            }
        });
    }

    public void printLog(String msg) {
        System.out.println(StringDecoder.decode("b3BlbkltYWdlLS0+") + msg);
    }


    public interface OpenImageCallback {
        void onSuccess(Bitmap bitmap, String imgUrl);

        void onFail(String imgUrl);

    }
}
