package com.common.sdk.framework.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class ImageViewCallback implements
        com.common.sdk.framework.utils.ImageUtil.ImageCallback {

    final ImageView imageView;

    ImageViewCallback(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onFail(String errorMsg) {
    }

    @Override
    public void onSuccess(Bitmap resultImage, String file) {
        if (resultImage != null) {
            try {
                imageView.setImageBitmap(resultImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
