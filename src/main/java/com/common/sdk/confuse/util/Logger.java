package com.common.sdk.confuse.util;

import com.common.sdk.framework.utils.LogUtil;
import com.common.sdk.m.confuse.log.LogDispatcher;
import com.common.sdk.open.utils.StringDecoder;

/**
 * 日志工具类
 * 调试模式下输出日志
 */
public class Logger {

	/** 是否输出日志 */
	public static boolean debugEnabled = false;
	
	/** 日志TAG */
	public static String logTag = com.common.sdk.open.utils.StringDecoder.decode("Y29tbW9uX3Nka19z");
	
	/**
	 * 设置调试模式
	 * 
	 * @param enabled 是否启用日志
	 */
	public static void setDebugEnabled(boolean enabled) {
		debugEnabled = enabled;
		LogUtil.enabled = enabled;
	}
	
	/**
	 * 调试模式下输出warn级别的日志
	 * 
	 * @param message 日志消息
	 */
	public static void debug(String message){
		
		if(debugEnabled){
			LogDispatcher.warn(logTag, message);
		}
	}
	
	/**
	 * 调试模式下输出info级别的日志
	 * 
	 * @param message 日志信息
	 */
	public static void info(String message){
		if(debugEnabled){
			LogDispatcher.info(logTag, message);
		}
	}
}
