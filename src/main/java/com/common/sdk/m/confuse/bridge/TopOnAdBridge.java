package com.common.sdk.m.confuse.bridge;

import android.app.Activity;
import android.text.TextUtils;

import com.common.sdk.confuse.util.Logger;
import com.common.sdk.m.utils.SdkBootstrap;
import com.common.sdk.open.interfaces.AdCallback;
import com.common.sdk.open.utils.OUtils;
import com.common.sdk.open.utils.StringDecoder;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class TopOnAdBridge {

    private static final String topOnUtilsClass = StringDecoder.decode("Y29tLmNvbW1vbi5zZGsuYWQudG9wb24uVG9wT25BZFV0aWxz");

    public static boolean isAvailable() {
        try {
            Class.forName(topOnUtilsClass);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void dispatch(Activity activity, JSONObject config, AdCallback callback) {
        try {
            if (!isAvailable()) {
                OUtils.callback(callback, 2, StringDecoder.decode("5pyq5Yqg6L296K+l5bm/5ZGKc2Rr"));
                return;
            }

            String topon_channel = SdkBootstrap.sdkProperties.getProperty(StringDecoder.decode("dG9wb25DaGFubmVs"));
            String topon_sub_channel = SdkBootstrap.sdkProperties.getProperty(StringDecoder.decode("dG9wb25TdWJDaGFubmVs"));
            OUtils.log(StringDecoder.decode("dG9wb25DaGFubmVsID0g") + topon_channel + StringDecoder.decode("IHRvcG9uU3ViQ2hhbm5lbCA9IA==") + topon_sub_channel);
            if (!TextUtils.isEmpty(topon_channel)) {
                config.putOpt(StringDecoder.decode("Y2hhbm5lbA=="), topon_channel);
            }
            if (!TextUtils.isEmpty(topon_sub_channel)) {
                config.putOpt(StringDecoder.decode("c3ViQ2hhbm5lbA=="), topon_sub_channel);
            }

            Class<?> clazz = Class.forName(topOnUtilsClass);

            Method methodInit = clazz.getMethod(StringDecoder.decode("aW5pdA=="), Activity.class, JSONObject.class, AdCallback.class);
            methodInit.invoke(null, activity, config, callback);

            Method method = clazz.getMethod(config.optString(StringDecoder.decode("bWV0aG9k")), Activity.class, JSONObject.class, AdCallback.class);
            method.invoke(null, activity, config, callback);
        } catch (Exception e) {
            if (Logger.debugEnabled) {
                Logger.info(StringDecoder.decode("5bm/5ZGK5Yqg6L296ZSZ6K+vIGNvbmZpZyA9IA==") + config.toString());
                e.printStackTrace();
            }
            OUtils.callback(callback, 2, StringDecoder.decode("5bm/5ZGK5Yqg6L296ZSZ6K+v"));
        }
    }
}
