package com.common.sdk.open.utils;

import android.util.Log;

import com.common.sdk.open.interfaces.CommonCallback;

import org.json.JSONObject;

import java.util.Map;

public class OUtils {

    public static void callback(CommonCallback callback, int code) {
        callback(callback, code, null, null, null);
    }

    public static void callback(CommonCallback callback, int code, String msg) {
        callback(callback, code, msg, null, null);
    }

    public static void callback(CommonCallback callback, int code, String key, Object value) {
        callback(callback, code, null, key, value);
    }

    private static void callback(CommonCallback callback, int code, String msg, String key, Object value) {
        if (callback == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put(CommonCallback.ARGS_CODE, code);
            if (msg != null) {
                json.put(CommonCallback.ARGS_MSG, msg);
            }
            if (key != null) {
                json.put(key, value);
            }
            callback.callback(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void log(String msg) {
        if (Constants.isDebug) {
            Log.d("OUtils", String.valueOf(msg));
        }
    }

    public static boolean isShowNow(Map<String, Boolean> map, String key) {
        return map != null && Boolean.TRUE.equals(map.get(key));
    }
}
