package com.common.sdk.m.confuse.prefs;

import android.content.Context;

import com.common.sdk.open.utils.StringDecoder;

public class SdkPrefs extends PrefsStore {

	private static final String MOBILE_DEVID = StringDecoder.decode("ZGV2");

	private static final String INIT_GAME_DATA = StringDecoder.decode("ZGF0YV9pbml0");

	private static final String MOBILE_IMEI = StringDecoder.decode("ZGV2aWNlX2ltZWk=");

	private static final String MOBILE_MAC = StringDecoder.decode("ZGV2aWNlX21hYw==");

	private static final String MOBILE_OAID = StringDecoder.decode("ZGV2aWNlX29haWQ=");

	private static final String GAMEKEY_KEY_NAME = StringDecoder.decode("Z0tleQ==");
	private static final String GAMEID_KEY_NAME = StringDecoder.decode("Z2lk");
	private static final String GAMEPID_KEY_NAME = StringDecoder.decode("cGlk");
	private static final String GAMEP_MID_KEY_NAME = StringDecoder.decode("cF9taWQ=");
	private static final String GAMEMID_KEY_NAME = StringDecoder.decode("bWlk");
	// sdkVersion
	private static final String SDK_VERSION = StringDecoder.decode("c2RrdmVyc2lvbg==");
	private static final String SDK_RUN_ID = StringDecoder.decode("c2RrX3J1bl9pZA==");
	private static final String SDK_FLOAT_POSITION = StringDecoder.decode("c2RrX2Zsb2F0X3Bvc2l0aW9u");
	// sdk base version
	private static final String SDK_BASE_VERSION = StringDecoder.decode("c2RrX2Jhc2VfdmVy");
	private static final String SDK_DEBUG_KEY = StringDecoder.decode("c2RrX2RlYnVn");
	// sdk特殊设置
	private static final String SDK_SPECIAL_KEY = StringDecoder.decode("c2RrX3NwZWNpYWw=");
	// appkey
	private static final String OTHER_SDK_REYUN_APPKEY = StringDecoder.decode("cmA8wZ7mIYOuf6C0");
	// 设备信息
	private static final String MOBILE_IMEI_TYPE = StringDecoder.decode("aW1laV90eXBl");
	// 用户信息
	private static final String USER_INFO_ID = StringDecoder.decode("dXNlcl9pZA==");
	private static final String USER_INFO_NAME = StringDecoder.decode("dXNlcl9uYW1l");
	private static final String USER_INFO_VNAME = StringDecoder.decode("dXNlcl92bmFtZQ==");
	private static final String USER_INFO_PASSWORD = StringDecoder.decode("dXNlcl9wd2Q=");
	private static final String USER_INFO_TOKEN = StringDecoder.decode("dXNlcl90b2tlbg==");
	private static final String USER_INFO_PHONE_NUMBER = StringDecoder
			.decode("dXNlcl9waG9uZV9udW1iZXI=");

	private static final String USER_INFO_AUTH = StringDecoder.decode("dXNlcl9hdXRo");
	private static final String USER_INFO_AGE = StringDecoder.decode("dXNlcl9hZ2U=");
	private static final String USER_INFO_ADULT = StringDecoder.decode("dXNlcl9hZHVsdA==");
	private static final String USER_INFO_GUARD = StringDecoder.decode("dXNlcl9ndWFyZA==");

	// 角色信息
	private static final String ROLE_SERVER_ID = StringDecoder.decode("c2VydmVySWQ=");
	private static final String ROLE_SERVER_NAME = StringDecoder.decode("c2VydmVyTmFtZQ==");
	private static final String ROLE_ID = StringDecoder.decode("cm9sZUlk");
	private static final String ROLE_NAME = StringDecoder.decode("cm9sZU5hbWU=");
	private static final String ROLE_BALANCE = StringDecoder.decode("YmFsYW5jZQ==");
	private static final String ROLE_VIP = StringDecoder.decode("dmlw");
	private static final String ROLE_PARTY_NAME = StringDecoder.decode("cGFydHlOYW1l");
	private static final String ROLE_LEVEL = StringDecoder.decode("cm9sZUxldmVs");
	private static final String ROLE_CREATE_TIME = StringDecoder.decode("Y3JlYXRldGltZQ==");
	private static final String ROLE_EXTRA = StringDecoder.decode("ZXh0cmE=");

	public static void setGameKey(Context context, String key) {

		setStringData(context, GAMEKEY_KEY_NAME, key);
	}

	public static String getGameKey(Context context) {
		return getStringData(context, GAMEKEY_KEY_NAME, StringDecoder.decode(""));
	}

	public static void setGameId(Context context, String key) {

		setStringData(context, GAMEID_KEY_NAME, key);
	}

	public static String getGameId(Context context) {
		return getStringData(context, GAMEID_KEY_NAME, StringDecoder.decode(""));
	}

	public static void setGamePid(Context context, String key) {

		setStringData(context, GAMEPID_KEY_NAME, key);
	}

	public static String getGamePid(Context context) {
		return getStringData(context, GAMEPID_KEY_NAME, StringDecoder.decode(""));
	}

	public static void setGamePMid(Context context, String key) {

		setStringData(context, GAMEP_MID_KEY_NAME, key);
	}

	public static String getGamePMid(Context context) {
		return getStringData(context, GAMEP_MID_KEY_NAME, StringDecoder.decode(""));
	}

	public static void setGameMid(Context context, String key) {

		setStringData(context, GAMEMID_KEY_NAME, key);
	}

	public static String getGameMid(Context context) {
		return getStringData(context, GAMEMID_KEY_NAME, StringDecoder.decode(""));
	}

	// ==========================================================

	public static void setMobileDevid(Context context, String key) {
		setStringData(context, MOBILE_DEVID, key);
	}

	public static String getMobileDevid(Context context) {
		return getStringData(context, MOBILE_DEVID, StringDecoder.decode(""));
	}

	public static void setInitGameData(Context context, String key) {
		setStringData(context, INIT_GAME_DATA, key);
	}

	public static String getInitGameData(Context context) {
		return getStringData(context, INIT_GAME_DATA, StringDecoder.decode(""));
	}

	public static void setMobileIMEI(Context context, String key) {
		setStringData(context, MOBILE_IMEI, key);
	}

	public static String getMobileIMEI(Context context) {
		return getStringData(context, MOBILE_IMEI, StringDecoder.decode(""));
	}

	public static void setMobileMac(Context context, String key) {
		setStringData(context, MOBILE_MAC, key);
	}

	public static String getMobileMac(Context context) {
		return getStringData(context, MOBILE_MAC, StringDecoder.decode(""));
	}

	public static void setMobileImeiType(Context context, String type) {
		setStringData(context, MOBILE_IMEI_TYPE, type);
	}

	public static void setMobileOAID(Context context, String key) {
		setStringData(context, MOBILE_OAID, key);
	}

	public static String getMobileOAID(Context context) {
		return getStringData(context, MOBILE_OAID, StringDecoder.decode(""));
	}

	public static String getMobileImeiType(Context context) {
		return getStringData(context, MOBILE_IMEI_TYPE, StringDecoder.decode(""));
	}

	public static void setSdkVersion(Context context, String version) {
		setStringData(context, SDK_VERSION, version);
	}

	public static String getSdkVersion(Context context) {
		return getStringData(context, SDK_VERSION, StringDecoder.decode("MS4wLjA="));
	}

	public static void setSdkRunID(Context context, String version) {
		setStringData(context, SDK_RUN_ID, version);
	}

	public static String getSdkRunID(Context context) {
		return getStringData(context, SDK_RUN_ID, StringDecoder.decode(""));
	}

	public static String getOtherSdkReyunAppkey(Context context) {
		return getStringData(context, OTHER_SDK_REYUN_APPKEY, StringDecoder.decode(""));
	}

	public static void setOtherSdkReyunAppkey(Context context, String key) {
		setStringData(context, OTHER_SDK_REYUN_APPKEY, key);
	}

	public static String getSdkDebugS(Context context) {
		return getStringData(context, SDK_DEBUG_KEY, StringDecoder.decode("MA=="));
	}

	public static void setSdkDebugS(Context context, String key) {
		setStringData(context, SDK_DEBUG_KEY, key);
	}

	public static void setSdkFloatPosition(Context context, int key) {
		setIntData(context, SDK_FLOAT_POSITION, key);
	}

	public static int getSdkFloatPosition(Context context) {
		return getIntData(context, SDK_FLOAT_POSITION, 2);
	}

	public static void isSdkSpecial(Context context, boolean key) {
		setBooleanData(context, SDK_SPECIAL_KEY, key);
	}

	public static boolean getSdkSpecial(Context context) {
		return getBooleanData(context, SDK_SPECIAL_KEY, false);
	}

	public static void setBaseSdkVersion(Context context, String key) {
		setStringData(context, SDK_BASE_VERSION, key);
	}

	public static String getBaseSdkVersion(Context context) {
		return getStringData(context, SDK_BASE_VERSION, StringDecoder.decode("MS4wLjA="));
	}

	// 人计信息设置

	public static void setUserId(Context context, String key) {
		setStringData(context, USER_INFO_ID, key);
	}

	public static void setUserPassword(Context context, String key) {
		setStringData(context, USER_INFO_PASSWORD, key);
	}

	public static void setUserName(Context context, String key) {
		setStringData(context, USER_INFO_NAME, key);
	}

	public static void setUserVname(Context context, String key) {
		setStringData(context, USER_INFO_VNAME, key);
	}

	public static void setUserToken(Context context, String key) {
		setStringData(context, USER_INFO_TOKEN, key);
	}

	public static void setPhoneNumber(Context context, String key) {
		setStringData(context, USER_INFO_PHONE_NUMBER, key);
	}

	public static void setUserAuth(Context context, String key, boolean auth) {
		setBooleanData(context, USER_INFO_AUTH + key, auth);
	}

	public static void setUserAge(Context context, String key, int age) {
		setIntData(context, USER_INFO_AGE + key, age);
	}

	public static void setUserAdult(Context context, String key, boolean adult) {
		setBooleanData(context, USER_INFO_ADULT + key, adult);
	}

	public static void setUserGuard(Context context, String key, boolean def) {
		setBooleanData(context, USER_INFO_GUARD + key, def);
	}

	public static String getUserId(Context context) {
		return getStringData(context, USER_INFO_ID, StringDecoder.decode(""));
	}

	public static String getUserPassword(Context context) {
		return getStringData(context, USER_INFO_PASSWORD, StringDecoder.decode(""));
	}

	public static String getUserName(Context context) {
		return getStringData(context, USER_INFO_NAME, StringDecoder.decode(""));
	}

	public static String getUserVname(Context context) {
		return getStringData(context, USER_INFO_VNAME, StringDecoder.decode(""));
	}

	public static String getUserToken(Context context) {
		return getStringData(context, USER_INFO_TOKEN, StringDecoder.decode(""));
	}

	public static String getPhoneNumber(Context context) {
		return getStringData(context, USER_INFO_PHONE_NUMBER, StringDecoder.decode(""));
	}

	public static boolean getUserAuth(Context context, String key) {
		return getBooleanData(context, USER_INFO_AUTH + key, false);
	}

	public static int getUserAge(Context context, String key) {
		return getIntData(context, USER_INFO_AGE + key, 0);
	}

	public static boolean getUserAdult(Context context, String key) {
		return getBooleanData(context, USER_INFO_ADULT + key, false);
	}

	public static boolean getUserGuard(Context context, String key) {
		return getBooleanData(context, USER_INFO_GUARD + key, false);
	}

	// ==============================
	// 角色
	// ==============================
	public static void setRoleServerId(Context context, String key) {
		setStringData(context, ROLE_SERVER_ID, key);
	}

	public static void setRoleServerName(Context context, String key) {
		setStringData(context, ROLE_SERVER_NAME, key);
	}

	public static void setRoleId(Context context, String key) {
		setStringData(context, ROLE_ID, key);
	}

	public static void setRoleName(Context context, String key) {
		setStringData(context, ROLE_NAME, key);
	}

	public static void setRoleBalance(Context context, String key) {
		setStringData(context, ROLE_BALANCE, key);
	}

	public static void setRoleVip(Context context, String key) {
		setStringData(context, ROLE_VIP, key);
	}

	public static void setRolePartyName(Context context, String key) {
		setStringData(context, ROLE_PARTY_NAME, key);
	}

	public static void setRoleLevel(Context context, String key) {
		setStringData(context, ROLE_LEVEL, key);
	}

	public static void setRoleCreateTime(Context context, String key) {
		setStringData(context, ROLE_CREATE_TIME, key);
	}

	public static void setRoleExtra(Context context, String key) {
		setStringData(context, ROLE_EXTRA, key);
	}

	public static String getRoleServerId(Context context) {
		return getStringData(context, ROLE_SERVER_ID, StringDecoder.decode("MA=="));
	}

	public static String getRoleServerName(Context context) {
		return getStringData(context, ROLE_SERVER_NAME, StringDecoder.decode("MA=="));
	}

	public static String getRoleId(Context context) {
		return getStringData(context, ROLE_ID, StringDecoder.decode("MA=="));
	}

	public static String getRoleName(Context context) {
		return getStringData(context, ROLE_NAME, StringDecoder.decode("MA=="));
	}

	public static String getRoleBalance(Context context) {
		return getStringData(context, ROLE_BALANCE, StringDecoder.decode("MA=="));
	}

	public static String getRoleVip(Context context) {
		return getStringData(context, ROLE_VIP, StringDecoder.decode("MA=="));
	}

	public static String getRolePartyName(Context context) {
		return getStringData(context, ROLE_PARTY_NAME, StringDecoder.decode("MA=="));
	}

	public static String getRoleLevel(Context context) {
		return getStringData(context, ROLE_LEVEL, StringDecoder.decode("MA=="));
	}

	public static String getRoleCreateTime(Context context) {
		return getStringData(context, ROLE_CREATE_TIME, StringDecoder.decode(""));
	}

	public static String getRoleExtra(Context context) {
		return getStringData(context, ROLE_EXTRA, StringDecoder.decode("MA=="));
	}
}
