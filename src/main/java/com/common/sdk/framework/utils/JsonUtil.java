package com.common.sdk.framework.utils;

import com.common.sdk.open.utils.StringDecoder;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

	public static String getStringSafe(JSONObject jsonObject, String name)
			throws JSONException {
		if (jsonObject == null) {
			return StringDecoder.decode("");
		}
		String result = StringDecoder.decode("");
		if (jsonObject.has(name) && !jsonObject.isNull(name)) {
			result = jsonObject.getString(name);
		}
		return result;
	}

	public static boolean getBooleanSafe(JSONObject jsonObject, String name)
			throws JSONException {
		boolean result = false;
		if (jsonObject != null && jsonObject.has(name)
				&& !jsonObject.isNull(name)) {
			result = jsonObject.getBoolean(name);
		}
		return result;
	}

	public static JSONObject getJSONObjectSafe(JSONObject jsonObject,
			String name) throws JSONException {
		JSONObject result = null;
		if (jsonObject != null && jsonObject.has(name)
				&& !jsonObject.isNull(name)) {
			result = jsonObject.getJSONObject(name);
		}
		return result;
	}

	public static void mergeJson(JSONObject dest, JSONObject sources){
		if(dest == null
				|| sources == null
				|| sources.length() == 0){
			return;
		}
		Iterator<String> iterator = sources.keys();
		while(iterator.hasNext()){
			String key = iterator.next();
			try {
				dest.putOpt(key, sources.opt(key));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
