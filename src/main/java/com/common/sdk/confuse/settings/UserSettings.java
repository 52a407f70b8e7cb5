package com.common.sdk.confuse.settings;

import android.content.Context;

import com.common.sdk.m.confuse.prefs.PrefsStore;
import com.common.sdk.m.confuse.prefs.SdkPrefs;
import com.common.sdk.open.utils.StringDecoder;

/**
 * 管理SDK用户相关的设置和状态
 */
public class UserSettings extends SdkPrefs {
	/** 用户相关设置的存储键 */
	public static final String KEY_E = StringDecoder.decode("c2RrX3VzZXJfaXNQYXlOb3RpY2U=");
	public static final String KEY_H = StringDecoder.decode("c2RrX3VzZXJfbm9BZHVsdFBheU1heA==");
	public static final String KEY_B = StringDecoder.decode("c2RrX3VzZXJfaXNQYXlBdXRo");
	public static final String KEY_F = StringDecoder.decode("c2RrX3VzZXJfaXNBdXRoTm90aWNlVGltZQ==");
	public static final String KEY_G = StringDecoder.decode("c2RrX3VzZXJfaXNBZHVsdE5vdGljZVRpbWU=");
	
	public static final String KEY_I = StringDecoder.decode("c2RrX3VzZXJfbm9BdXRoQ2xvc2U=");
	public static final String KEY_L = StringDecoder.decode("c2RrX2lzX3N3aXRjaF90eXBl");
	
	public static final String KEY_C = StringDecoder.decode("c2RrX3VzZXJfaXNBdXRoTm90aWNl");
	public static final String KEY_D = StringDecoder.decode("c2RrX3VzZXJfaXNBZHVsdE5vdGljZQ==");
	
	public static final String KEY_A = StringDecoder.decode("c2RrX3VzZXJfaXNMb2dpbkF1dGg=");
	public static final String KEY_K = StringDecoder.decode("c2RrX2lzX3N3aXRjaF9sb2dpbg==");
	public static final String KEY_J = StringDecoder.decode("c2RrX3VzZXJfbm9BZHVsdENsb3Nl");

	/**
	 * 设置浮标开关状态
	 * @param context 上下文
	 * @param isOpen 开关状态
	 */
	public static void setFloatSwitch(Context context, String isOpen) {
		PrefsStore.setStringData(context, StringDecoder.decode("c2RrX2Zsb2F0X3N3aXRjaA=="), isOpen);
	}

	/**
	 * 设置SDK ID
	 * @param context 上下文
	 * @param sdkId SDK ID
	 */
	public static void setSdkId(Context context, String sdkId) {
		PrefsStore.setStringData(context, StringDecoder.decode("c2RrX2lk"), sdkId);
	}

	/**
	 * 保存自有登录状态
	 * @param context 上下文对象
	 * @param status 状态
	 */
	public static void setSelfLogin(Context context, boolean status) {
		PrefsStore.setBooleanData(context, StringDecoder.decode("c2RrX3NlbGZfbG9naW4="), status);
	}
	
	/**
	 * 保存访客状态
	 * @param context 上下文对象
	 * @param status 状态
	 */
	public static void setVisitor(Context context, boolean status) {
		PrefsStore.setBooleanData(context, StringDecoder.decode("c2RrX2Jvb2xlYW5fdmlzaXRvcg=="), status);
	}
	
	/**
	 * 保存手机快捷登录状态
	 * @param context 上下文对象
	 * @param status 状态
	 */
	public static void setPhoneQuickLogin(Context context, boolean status) {
		PrefsStore.setBooleanData(context, StringDecoder.decode("c2RrX2xvZ2luX3Bob25lX3F1aWNr"), status);
	}
	
	/**
	 * 保存微信登录状态
	 * @param context 上下文对象
	 * @param status 状态
	 */
	public static void setWechatLogin(Context context, boolean status) {
		PrefsStore.setBooleanData(context, StringDecoder.decode("c2RrX2xvZ2luX3dlY2hhdA=="), status);
	}
	
	/**
	 * 读取自有登录状态
	 * @param context 上下文对象
	 * @return 状态，默认false
	 */
	public static boolean isSelfLogin(Context context) {
		return PrefsStore.getBooleanData(context, StringDecoder.decode("c2RrX3NlbGZfbG9naW4="), false);
	}
	
	/**
	 * 读取访客状态
	 * @param context 上下文对象
	 * @return 状态，默认false
	 */
	public static boolean isVisitor(Context context) {
		return PrefsStore.getBooleanData(context, StringDecoder.decode("c2RrX2Jvb2xlYW5fdmlzaXRvcg=="), false);
	}
	
	/**
	 * 读取手机快捷登录状态
	 * @param context 上下文对象
	 * @return 状态，默认false
	 */
	public static boolean isPhoneQuickLogin(Context context) {
		return PrefsStore.getBooleanData(context, StringDecoder.decode("c2RrX2xvZ2luX3Bob25lX3F1aWNr"), false);
	}
	
	/**
	 * 读取微信登录状态
	 * @param context 上下文对象
	 * @return 状态，默认false
	 */
	public static boolean isWechatLogin(Context context) {
		return PrefsStore.getBooleanData(context, StringDecoder.decode("c2RrX2xvZ2luX3dlY2hhdA=="), false);
	}
	
	/**
	 * 始终返回false
	 * @param context 上下文对象
	 * @return false
	 */
	public static boolean isPayNoticeShown(Context context) {
		return false;
	}
}
