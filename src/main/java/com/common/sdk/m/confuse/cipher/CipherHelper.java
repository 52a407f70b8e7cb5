package com.common.sdk.m.confuse.cipher;

import android.content.Context;

import com.common.sdk.m.confuse.prefs.SdkPrefs;
import com.common.sdk.open.utils.StringDecoder;

/**
 * 接口加密信息参与者
 * 
 */
public class CipherHelper {
	public static String decrypt(String data, String password) {
		return ConfuseCipher.decrypt(data, password);
	}
	public static String  decryptUrlSafe(String data, String password){
		data =data.replaceAll(StringDecoder.decode("Xw=="), StringDecoder.decode("Lw==")).replaceAll(StringDecoder.decode("LQ=="), StringDecoder.decode("XCs="));
		return ConfuseCipher.decrypt(data, password);
	}
	public static String encrypt(String data, String password) {
		return ConfuseCipher.encrypt(data, password);
	}
	public static String  encryptUrlSafe(String data, String password){
		data=ConfuseCipher.encrypt(data, password).replaceAll(StringDecoder.decode("PQ=="), StringDecoder.decode("")).replaceAll(StringDecoder.decode("Lw=="), StringDecoder.decode("Xw==")).replaceAll(StringDecoder.decode("XCs="), StringDecoder.decode("LQ=="));
		return data;
	}
	public static String decryptWithGameKey(Context context, String data) {
		return CipherHelper.decryptUrlSafe(data, SdkPrefs.getGameKey(context));
	}

	public static String encryptWithGameKey(Context context, String data) {
		return CipherHelper.encryptUrlSafe(data, SdkPrefs.getGameKey(context));
	}

}
