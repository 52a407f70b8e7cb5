package com.common.sdk.m.confuse.prefs;

import android.content.Context;

import com.common.sdk.framework.utils.PreferenceUtils;
import com.common.sdk.open.utils.StringDecoder;

public class PrefsStore {

	public static final String SPNAME = StringDecoder.decode("Y29tbW9uX3Nka19wcmVm");

	public static void setStringData(Context context, String key, String value) {

		PreferenceUtils.putString(context, SPNAME, key, value);
	}

	public static String getStringData(Context context, String key, String defaultValue) {
		return PreferenceUtils.getString(context, SPNAME, key, defaultValue);
	}

	public static void setIntData(Context context, String key, int value) {
		PreferenceUtils.putInt(context, SPNAME, key, value);
	}

	public static int getIntData(Context context, String key, int defaultValue) {
		return PreferenceUtils.getInt(context, SPNAME, key, defaultValue);
	}

	public static void setLongData(Context context, String key, long value) {
		PreferenceUtils.putLong(context, SPNAME, key, value);
	}

	public static long getLongData(Context context, String key, long defaultValue) {
		return PreferenceUtils.getLong(context, SPNAME, key, defaultValue);
	}

	public static void setBooleanData(Context context, String key, boolean value) {
		PreferenceUtils.putBoolean(context, SPNAME, key, value);
	}

	public static boolean getBooleanData(Context context, String key, boolean defaultValue) {
		return PreferenceUtils.getBoolean(context, SPNAME, key, defaultValue);
	}

}
