package com.common.sdk.framework.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {

    private static SharedPreferences getSp(Context context, String spName) {
        return context.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String spName, String key, String value) {
        getSp(context, spName).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String spName, String key, String defaultValue) {
        return getSp(context, spName).getString(key, defaultValue);
    }

    public static void putInt(Context context, String spName, String key, int value) {
        getSp(context, spName).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String spName, String key, int defaultValue) {
        return getSp(context, spName).getInt(key, defaultValue);
    }

    public static void putLong(Context context, String spName, String key, long value) {
        getSp(context, spName).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String spName, String key, long defaultValue) {
        return getSp(context, spName).getLong(key, defaultValue);
    }

    public static void putBoolean(Context context, String spName, String key, boolean value) {
        getSp(context, spName).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String spName, String key, boolean defaultValue) {
        return getSp(context, spName).getBoolean(key, defaultValue);
    }
}
