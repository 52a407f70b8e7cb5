package com.common.sdk.open.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class SpUtils {

    private static final String DEFAULT_SP_NAME = "common_sdk_sp";

    public static SharedPreferences getSp(Context context, String spName) {
        return context.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public static <T> T get(Context context, String key, T defaultValue) {
        return get(context, DEFAULT_SP_NAME, key, defaultValue);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, String spName, String key, T defaultValue) {
        SharedPreferences sp = getSp(context, spName);
        Object value;
        if (defaultValue instanceof Integer) {
            value = sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = sp.getFloat(key, (Float) defaultValue);
        } else {
            value = sp.getString(key, defaultValue == null ? null : defaultValue.toString());
        }
        return (T) value;
    }

    public static Map<String, ?> getAll(Context context, String spName) {
        return getSp(context, spName).getAll();
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return getSp(context, DEFAULT_SP_NAME).getLong(key, defaultValue);
    }

    public static void put(Context context, String key, Object value) {
        put(context, DEFAULT_SP_NAME, key, value);
    }

    public static void put(Context context, String spName, String key, Object value) {
        SharedPreferences.Editor editor = getSp(context, spName).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static void putLong(Context context, String key, long value) {
        getSp(context, DEFAULT_SP_NAME).edit().putLong(key, value).apply();
    }

    public static void remove(Context context, String spName, String key) {
        getSp(context, spName).edit().remove(key).apply();
    }
}
