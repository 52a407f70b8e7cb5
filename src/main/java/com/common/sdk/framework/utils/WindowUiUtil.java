package com.common.sdk.framework.utils;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.common.sdk.m.utils.SdkBootstrap;
import com.common.sdk.open.utils.StringDecoder;

public class WindowUiUtil {

    @SuppressLint("WrongConstant")
    public static void applyWindowFlags(Window w) {
        //system ui flags
        try {
            View decorView = w.getDecorView();
            int flag;
            flag = SdkBootstrap.sdkProperties.getProperty(StringDecoder.decode("dWlfZnNjcg=="), StringDecoder.decode("MA==")).equals(StringDecoder.decode("MQ=="))
                    ? View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN
                    : View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

            flag = SdkBootstrap.sdkProperties.getProperty(StringDecoder.decode("dWlfaG5hdg=="), StringDecoder.decode("MA=="))
                    .equals(StringDecoder.decode("MQ=="))
                    ? (flag | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
                    : flag;
            decorView.setSystemUiVisibility(flag);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        //cutout
        try {
            if (SdkBootstrap.sdkProperties.getProperty(StringDecoder.decode("Y3V0b3V0"), StringDecoder.decode("MA==")).equals(StringDecoder.decode("MQ=="))
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                w.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
