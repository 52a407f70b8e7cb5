package com.common.sdk.m.confuse.bridge;

import android.content.Context;

import com.common.sdk.confuse.util.Logger;
import com.common.sdk.open.interfaces.CommonCallback;
import com.common.sdk.open.utils.OUtils;
import com.common.sdk.open.utils.StringDecoder;

import org.json.JSONObject;

import java.lang.reflect.Method;

public class JPushBridge {
    public static final String moduleName = StringDecoder.decode("SlB1c2hNb2R1bGUt");
    private static final String moduleClassName = StringDecoder.decode("Y29tLmNvbW1vbi5zZGsuanB1c2guSlB1c2hVdGlscw==");

    public static boolean isModuleAvailable() {
        try {
            Class.forName(moduleClassName);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void initJPush(Context context, JSONObject config, CommonCallback callback) {
        try {
            OUtils.log(StringDecoder.decode("SlB1c2hNb2R1bGUtY29uZmlnID0g") + config);
            if (!isModuleAvailable()) {
                OUtils.log(StringDecoder.decode("SlB1c2hNb2R1bGUtc2RrIG5vdCBmb3VuZA=="));
                OUtils.callback(callback, 2, StringDecoder.decode("SlB1c2hNb2R1bGUtc2RrIG5vdCBmb3VuZA=="));
                return;
            }
            Class<?> clazz = Class.forName(moduleClassName);
            Method method = clazz.getMethod(StringDecoder.decode("aW5pdA=="), Context.class, JSONObject.class, CommonCallback.class);
            method.invoke(null, context, config, callback);
        } catch (Exception e) {
            if (Logger.debugEnabled) {
                e.printStackTrace();
            }
        }
    }
}
