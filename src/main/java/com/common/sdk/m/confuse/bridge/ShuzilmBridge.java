package com.common.sdk.m.confuse.bridge;

import android.content.Context;
import android.text.TextUtils;

import com.common.sdk.confuse.util.Logger;
import com.common.sdk.m.utils.SdkBootstrap;
import com.common.sdk.m.utils.SdkWebUtil;
import com.common.sdk.open.interfaces.CommonCallback;
import com.common.sdk.open.utils.C;
import com.common.sdk.open.utils.OUtils;

import org.json.JSONObject;

import java.lang.reflect.Method;

public class ShuzilmBridge {
    private static final String tag = C.o("U2h1emlsbU1vZHVsZS0=");
    private static final String targetClassName = C.o("Y29tLmNvbW1vbi5zZGsuc2h1emlsbS5TaHV6aWxtVXRpbHM=");
    public static String initParam = C.o("");

    public static boolean isAvailable() {
        try {
            Class.forName(targetClassName);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void init(Context context) {
        try {
            OUtils.log(C.o("U2h1emlsbU1vZHVsZS1pbml0"));

            if (!isAvailable()) {
                OUtils.log(C.o("U2h1emlsbU1vZHVsZS1zZGsgbm90IGZvdW5k"));
                return;
            }

            initParam = SdkBootstrap.sdkProperties.getProperty(C.o("c2h1emlsbUFwaUtleQ=="));

            if (!TextUtils.isEmpty(initParam)) {
                initParam = SdkWebUtil.resolveTextPair(initParam, C.o("NmtjVUgzTmU4QjJ2UWhO"));
            }

            Class<?> clazz = Class.forName(targetClassName);
            Method initMethod = clazz.getMethod(
                    C.o("aW5pdA=="),
                    Context.class,
                    String.class
            );

            initMethod.invoke(null, context, initParam);
        } catch (Exception e) {
            if (Logger.debugEnabled) {
                Logger.info(C.o("ZXJyb3IgYXBpS2V5ID0g") + initParam);
                e.printStackTrace();
            }
        }
    }

    public static void invokeMethod(Context context, JSONObject config, CommonCallback callback) {
        try {
            OUtils.log(C.o("U2h1emlsbU1vZHVsZS1jb25maWcgPSA=") + config);

            if (!isAvailable()) {
                OUtils.log(C.o("U2h1emlsbU1vZHVsZS1zZGsgbm90IGZvdW5k"));
                OUtils.callback(callback, 2, C.o("U2h1emlsbU1vZHVsZS1zZGsgbm90IGZvdW5k"));
                return;
            }

            Class<?> clazz = Class.forName(targetClassName);
            Method configuredMethod = clazz.getMethod(
                    config.optString(C.o("bWV0aG9k")),
                    Context.class,
                    JSONObject.class,
                    CommonCallback.class
            );

            configuredMethod.invoke(null, context, config, callback);
        } catch (Exception e) {
            if (Logger.debugEnabled) {
                Logger.info(C.o("5Yqg6L296ZSZ6K+vIGNvbmZpZyA9IA==") + config.toString());
                e.printStackTrace();
            }

            OUtils.callback(callback, 2, C.o("5Yqg6L296ZSZ6K+v"));
        }
    }
}
