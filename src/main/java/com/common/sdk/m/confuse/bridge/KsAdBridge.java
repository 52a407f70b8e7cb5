package com.common.sdk.m.confuse.bridge;

import android.app.Activity;

import com.common.sdk.confuse.util.Logger;
import com.common.sdk.open.interfaces.AdCallback;
import com.common.sdk.open.utils.OUtils;
import com.common.sdk.open.utils.StringDecoder;

import org.json.JSONObject;

import java.lang.reflect.Method;

public class KsAdBridge {
    private static final String adModuleClassName = StringDecoder.decode("Y29tLmNvbW1vbi5zZGsuYWQua3NhZC5LU0FkVXRpbHM=");

    public static boolean isKsAdAvailable() {
        try {
            Class.forName(adModuleClassName);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void dispatchAd(Activity activity, JSONObject config, AdCallback callback) {
        try {
            if (!isKsAdAvailable()) {
                OUtils.callback(callback, 2, StringDecoder.decode("5pyq5Yqg6L296K+l5bm/5ZGKc2Rr"));
                return;
            }
            Class<?> clazz = Class.forName(adModuleClassName);
            Method initMethod = clazz.getMethod(StringDecoder.decode("aW5pdA=="), Activity.class, JSONObject.class, AdCallback.class);
            initMethod.invoke(null, activity, config, callback);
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
