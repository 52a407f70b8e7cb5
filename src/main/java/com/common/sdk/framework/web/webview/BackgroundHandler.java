package com.common.sdk.framework.web.webview;

import android.os.Handler;
import android.os.HandlerThread;

import com.common.sdk.open.utils.StringDecoder;

/**
 * 后台线程
 */
public class BackgroundHandler {
	private static Handler handler;  
	private static HandlerThread handlerThread =  
			new HandlerThread(StringDecoder.decode("SGFuZGxlclRocmVhZA=="));  

	static {
		initHandler();
	}

	public static void initHandler() {  
		synchronized (handlerThread) {
			handlerThread.start();  
			try {  
				handlerThread.wait();  
				handler =  new Handler(handlerThread.getLooper());
			} catch (InterruptedException e) {  
			}  
		}  
	}  

	public static void postDelayed(Runnable r, long delayTime){  
		if(handler != null) {
			handler.postDelayed(r, delayTime);  
		}
	}  

	public static void removeCallbacks(Runnable r) {  
		if(handler != null) {
			handler.removeCallbacks(r);
		}
	}
}
