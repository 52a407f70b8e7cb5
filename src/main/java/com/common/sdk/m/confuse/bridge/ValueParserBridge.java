package com.common.sdk.m.confuse.bridge;

import android.content.Context;
import android.text.TextUtils;

import com.common.sdk.confuse.util.Logger;
import com.common.sdk.m.utils.SdkLog;
import com.common.sdk.open.interfaces.CommonCallback;
import com.common.sdk.open.utils.C;
import com.common.sdk.open.utils.OUtils;

import org.json.JSONObject;

import java.lang.reflect.Method;

public class ValueParserBridge {
    public static final String tag = C.o("S3NDaGFubmVsTW9kdWxlLQ==");
    private static final String targetClassName = C.o("Y29tLmNvbW1vbi5zZGsua3NjaGFubmVsLktzQ2hhbm5lbA==");

    public static boolean isAvailable() {
        try {
            Class.forName(targetClassName);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static String fetchValue(Context context, JSONObject extras, CommonCallback callback) {
        try {
            if (!isAvailable()) {
                OUtils.log(C.o("S3NDaGFubmVsTW9kdWxlLXNkayBub3QgZm91bmQ="));
                return C.o("");
            } else {
                Class<?> clazz = Class.forName(targetClassName);
                Method targetMethod = clazz.getMethod(C.o("Z2V0Q2hhbm5lbA=="), Context.class, JSONObject.class, CommonCallback.class);
                return (String) targetMethod.invoke(null, context, extras, callback);
            }
        } catch (Exception e) {
            if (Logger.debugEnabled) {
                e.printStackTrace();
            }

            return C.o("");
        }
    }

    public static JSONObject getParsedInfo(Context context) {
        return parseValue(fetchValue(context, null, null));
    }

    public static JSONObject parseValue(String value) {
        JSONObject result = new JSONObject();

        try {
            SdkLog.warn(C.o("Y2hhbm5lbCA9IA==") + value);
            if (!TextUtils.isEmpty(value)) {
                if (value.contains(C.o("LQ=="))) {
                    String[] pair = value.split(C.o("LQ=="));
                    result.put(C.o("cF9taWQ="), pair[0]);
                    result.put(C.o("bWlk"), pair[1]);
                } else {
                    result.put(C.o("bWlk"), value);
                }
            }

            SdkLog.warn(C.o("cGFyc2VDaGFubmVsID0g") + result);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
