package com.common.sdk.framework.utils;

import android.content.Context;
import android.text.TextUtils;

import com.common.sdk.m.confuse.prefs.SdkPrefs;
import com.common.sdk.open.utils.StringDecoder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class RequestParamsBuilder {

	public static String buildSignedUrl(Context context, String url) {
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put(StringDecoder.decode("YWNjZXNzX3Rva2Vu"), SdkPrefs.getUserToken(context));
		paramsMap.put(StringDecoder.decode("cm9sZV9pZA=="), SdkPrefs.getRoleId(context));
		paramsMap.put(StringDecoder.decode("cm9sZV9uYW1l"), SdkPrefs.getRoleName(context));
		paramsMap.put(StringDecoder.decode("cm9sZV9sZXZlbA=="), SdkPrefs.getRoleLevel(context));
		paramsMap.put(StringDecoder.decode("c2VydmVyX2lk"), SdkPrefs.getRoleServerId(context));
		paramsMap.put(StringDecoder.decode("c2VydmVyX25hbWU="), SdkPrefs.getRoleServerName(context));
		paramsMap.put(StringDecoder.decode("b3M="), StringDecoder.decode("YW5kcm9pZA=="));
		paramsMap.put(StringDecoder.decode("aXNPcGVu"), StringDecoder.decode("MQ=="));
		paramsMap.put(StringDecoder.decode("dG0="), StringDecoder.decode("") + System.currentTimeMillis() / 1000);
		paramsMap.put(StringDecoder.decode("YmhHaWQ="), SdkPrefs.getGameId(context));
		paramsMap.put(StringDecoder.decode("YmhQaWQ="), SdkPrefs.getGamePid(context));

		paramsMap.put(StringDecoder.decode("YmhNaWQ="), SdkPrefs.getGameMid(context));
		paramsMap.put(StringDecoder.decode("cF9taWQ="), SdkPrefs.getGamePMid(context));

		paramsMap.put(StringDecoder.decode("ZGV2aWNlX2lk"), CommonUtil.getMobileDevId(context));
		paramsMap.put(StringDecoder.decode("YmhDaGFubmVs"), StringDecoder.decode("Ymg="));
		paramsMap.put(StringDecoder.decode("dW5hbWU="), SdkPrefs.getUserName(context));

		paramsMap.put(StringDecoder.decode("aWRmYQ=="), CommonUtil.getPhoneIMEI(context));

		paramsMap.put(StringDecoder.decode("c2RrX3Zlcg=="), SdkPrefs.getSdkVersion(context));

		String requestParams = toQueryString(paramsMap);

		String resultUrl;
		if (url.contains(StringDecoder.decode("Pw=="))) {
			resultUrl = url + StringDecoder.decode("Jg==") + requestParams;
		} else {
			resultUrl = url + StringDecoder.decode("Pw==") + requestParams;
		}

		// 只输出基础地址，避免把用户token写进日志
		LogUtil.warn(StringDecoder.decode("V2Vi6aG16Z2i6K+35rGC5Y+C5pWwLS0tLS0+") + url);
		return resultUrl;
	}

	public static HashMap<String, String> addFullParams(Context context, HashMap<String, String> paramsMap) {

		paramsMap.put(StringDecoder.decode("dG0="), StringDecoder.decode("") + System.currentTimeMillis() / 1000);
		paramsMap.put(StringDecoder.decode("Z2lk"), SdkPrefs.getGameId(context));
		paramsMap.put(StringDecoder.decode("cGlk"), SdkPrefs.getGamePid(context));
		paramsMap.put(StringDecoder.decode("bWlk"), SdkPrefs.getGameMid(context));
		paramsMap.put(StringDecoder.decode("cF9taWQ="), SdkPrefs.getGamePMid(context));

		paramsMap.put(StringDecoder.decode("ZGV2aWNlX2lk"), CommonUtil.getMobileDevId(context));

		return signParams(context,paramsMap);
	}

	public static HashMap<String, String> addLightParams(Context context, HashMap<String, String> paramsMap) {
		paramsMap.put(StringDecoder.decode("dG0="), StringDecoder.decode("") + System.currentTimeMillis() / 1000);
		paramsMap.put(StringDecoder.decode("Z2lk"), SdkPrefs.getGameId(context));
		paramsMap.put(StringDecoder.decode("cGlk"), SdkPrefs.getGamePid(context));
		paramsMap.put(StringDecoder.decode("bWlk"), SdkPrefs.getGameMid(context));
		paramsMap.put(StringDecoder.decode("ZGV2aWNlX2lk"), CommonUtil.getMobileDevId(context));
		return signParams(context,paramsMap);
	}

	public static HashMap<String, String> addGameParams(Context context, HashMap<String, String> paramsMap) {
		paramsMap.put(StringDecoder.decode("dG0="), StringDecoder.decode("") + System.currentTimeMillis() / 1000);
		paramsMap.put(StringDecoder.decode("Z2lk"), SdkPrefs.getGameId(context));
		paramsMap.put(StringDecoder.decode("cGlk"), SdkPrefs.getGamePid(context));
		paramsMap.put(StringDecoder.decode("bWlk"), SdkPrefs.getGameMid(context));
		paramsMap.put(StringDecoder.decode("cF9taWQ="), SdkPrefs.getGamePMid(context));

		return signParams(context,paramsMap);
	}

	public static HashMap<String, String> addBasicParams(Context context, HashMap<String, String> paramsMap) {
		paramsMap.put(StringDecoder.decode("dG0="), StringDecoder.decode("") + System.currentTimeMillis() / 1000);
		paramsMap.put(StringDecoder.decode("Z2lk"), SdkPrefs.getGameId(context));
		paramsMap.put(StringDecoder.decode("cGlk"), SdkPrefs.getGamePid(context));
		
		return signParams(context,paramsMap);
	}

	public static HashMap<String, String> signParams(Context context, HashMap<String, String> paramsMap) {
		if (paramsMap != null) {
			Set<String> keys = paramsMap.keySet();
			String[] keyArray = new String[keys.size()];
			int i = 0;
			for (String key : keys) {
				keyArray[i] = key;
				i++;
			}
			Arrays.sort(keyArray);
			// 按key排序拼接非空参数，末尾加上游戏key后取MD5作为签名
			StringBuilder signStr = new StringBuilder();
			for (String key : keyArray) {
				String value = paramsMap.get(key);
				LogUtil.info(StringDecoder.decode("LS0tLT4=") + key + StringDecoder.decode("PQ==") + value);
				if (!TextUtils.isEmpty(value)) {
					signStr.append(key).append(StringDecoder.decode("PQ==")).append(value).append(StringDecoder.decode("Jg=="));
				}
			}
			// 在拼接游戏key之前输出，避免把key写进日志
			LogUtil.warn(StringDecoder.decode("LS0tLT4=") + signStr.toString());
			signStr.append(SdkPrefs.getGameKey(context));
			String sign = CommonUtil.Md5(signStr.toString()).toLowerCase();
			paramsMap.put(StringDecoder.decode("c2lnbg=="), sign);

			return paramsMap;
		}

		return null;
	}

	public static String toQueryString(HashMap<String, String> map) {
		String result = null;
		if (map != null) {
			StringBuilder query = new StringBuilder();
			Set<Map.Entry<String, String>> entries = map.entrySet();
			for (Map.Entry<String, String> entry : entries) {
				String key = entry.getKey();
				String value = entry.getValue();
				query.append(key).append(StringDecoder.decode("PQ==")).append(value).append(StringDecoder.decode("Jg=="));
			}
			String tmp = query.toString();
			int lastIndex = tmp.lastIndexOf(StringDecoder.decode("Jg=="));
			result = tmp.substring(0, lastIndex);
		}
		return result;
	}
}
