package com.common.sdk.m.utils;

import android.os.Handler;
import android.os.Message;

import com.common.sdk.open.main.OpenDownloadUtils;
import com.common.sdk.open.utils.OUtils;
import com.common.sdk.open.utils.StringDecoder;

import java.io.File;

final class ModuleDownloadCallback implements OpenDownloadUtils.OpenDownLoadCallBack {
    final Handler handler;
    final int moduleIndex;

    ModuleDownloadCallback(Handler handler, int moduleIndex) {
        this.handler = handler;
        this.moduleIndex = moduleIndex;
    }

    @Override
    public void onFail(String message) {
        OUtils.log(StringDecoder.decode("TW9kdWxlVXRpbHMtZG93bmxvYWQgZmFpbCBtZXNzYWdlID0g") + message);
    }

    @Override
    public void onLoading(final long current, final long total, final long speed, final float percent) {
        OUtils.log(StringDecoder.decode("TW9kdWxlVXRpbHMtZG93bmxvYWQgY3VycmVudCA9IA==") + current + StringDecoder.decode("ICB0b3RhbCA9IA==") + total + StringDecoder.decode("ICBzcGVlZCA9IA==") + speed + StringDecoder.decode("ICBwZXJjZW50ID0g") + percent);
    }

    @Override
    public void onStart() {
        OUtils.log(StringDecoder.decode("TW9kdWxlVXRpbHMtZG93bmxvYWQgc3RhcnQ="));
    }

    @Override
    public void onSuccess(File file) {
        OUtils.log(StringDecoder.decode("TW9kdWxlVXRpbHMtZG93bmxvYWQgc3VjY2VzcyBmaWxlID0g") + file.getAbsolutePath());
        Message.obtain(handler, moduleIndex, file.getAbsolutePath()).sendToTarget();
    }
}
