package com.common.sdk.m.model;

import android.content.Context;

import com.common.sdk.m.confuse.prefs.PrefsStore;
import com.common.sdk.m.confuse.prefs.SdkPrefs;
import com.common.sdk.open.utils.StringDecoder;

public class MConfigManager extends SdkPrefs {

	public static final String SDK_IS_NEW_LOGIN = StringDecoder.decode("aXNuZXdsb2dpbg==");

	public static boolean getIsNewLogin(Context context) {
		return PrefsStore.getBooleanData(context, SDK_IS_NEW_LOGIN, false);
	}

	public static void setIsNewLogin(Context context, boolean value) {
		PrefsStore.setBooleanData(context, SDK_IS_NEW_LOGIN, value);
		isSdkSpecial(context, value);
	}

	public static boolean getUpdateStartState(Context context, String show_time) {
		return PrefsStore.getBooleanData(context, show_time, false);
	}

	public static void setUpdateStartState(Context context, String show_time, boolean isStart) {
		PrefsStore.setBooleanData(context, show_time, isStart);
	}
}
