package com.common.sdk.framework.utils;

import com.common.sdk.m.confuse.log.LogDispatcher;
import com.common.sdk.open.utils.StringDecoder;

/**
 * @Description 这个类主要是作为sdk的log输出类, debug/info/warn 只在 enabled 时输出
 */
public class LogUtil {

	public static String tag = StringDecoder.decode("Y29tbW9uX3Nka19m");
	public static boolean enabled = false;

	public static void debug(String p) {
		debug(tag, p);
	}

	public static void info(String p) {
		info(tag, p);
	}

	public static void error(String p) {
		error(tag, p);

	}

	public static void warn(String p) {
		warn(tag, p);
	}

	public static void debug(String tag, String p) {
		if (enabled) {
			LogDispatcher.debug(tag, p);
		}
	}

	public static void info(String tag, String p) {
		if (enabled) {
			LogDispatcher.info(tag, p);
		}
	}

	public static void error(String tag, String p) {
		LogDispatcher.error(tag, p);
	}

	public static void warn(String tag, String p) {
		if (enabled) {
			LogDispatcher.warn(tag, p);
		}
	}

}
