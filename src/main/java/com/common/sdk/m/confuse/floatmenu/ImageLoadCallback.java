package com.common.sdk.m.confuse.floatmenu;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.common.sdk.framework.utils.ImageUtil;

class ImageLoadCallback implements ImageUtil.ImageCallback {
    final FloatMenu menu;
    final ImageView target;

    ImageLoadCallback(FloatMenu menu, ImageView target) {
        this.menu = menu;
        this.target = target;
    }

    @Override
    public void onSuccess(Bitmap bitmap, String url) {
        try {
            target.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(String url) {
    }
}
