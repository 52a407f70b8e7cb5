package com.common.sdk.m.confuse.bridge;

import android.app.Activity;

import com.common.sdk.confuse.util.Logger;
import com.common.sdk.open.interfaces.AdCallback;
import com.common.sdk.open.utils.C;
import com.common.sdk.open.utils.OUtils;

import org.json.JSONObject;

import java.lang.reflect.Method;

public class TtAdBridge {
    private static final String tag = C.o("VFRBZE1vZHVsZS0=");
    private static final String targetClassName = C.o("Y29tLmNvbW1vbi5zZGsuYWQudHRhZC5UVEFkVXRpbHM=");

    public static boolean isAvailable() {
        try {
            Class.forName(targetClassName);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void invokeAd(Activity context, JSONObject config, AdCallback callback) {
        try {
            if (!isAvailable()) {
                OUtils.log(C.o("VFRBZE1vZHVsZS1zZGsgbm90IGZvdW5k"));
                OUtils.callback(callback, 2, C.o("5pyq5Yqg6L296K+l5bm/5ZGKc2Rr"));
                return;
            }

            Class<?> clazz = Class.forName(targetClassName);
            Method initMethod = clazz.getMethod(
                    C.o("aW5pdA=="),
                    Activity.class,
                    JSONObject.class,
                    AdCallback.class
            );

            initMethod.invoke(null, context, config, callback);

            Method adMethod = clazz.getMethod(
                    config.optString(C.o("bWV0aG9k")),
                    Activity.class,
                    JSONObject.class,
                    AdCallback.class
            );

            adMethod.invoke(null, context, config, callback);
        } catch (Exception e) {
            if (Logger.debugEnabled) {
                Logger.info(C.o("5bm/5ZGK5Yqg6L296ZSZ6K+vIGNvbmZpZyA9IA==") + config.toString());
                e.printStackTrace();
            }

            OUtils.callback(callback, 2, C.o("5bm/5ZGK5Yqg6L296ZSZ6K+v"));
        }
    }
}
