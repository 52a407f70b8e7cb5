package com.common.sdk.confuse.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.common.sdk.framework.http.HttpManager;
import com.common.sdk.framework.http.HttpRequest;
import com.common.sdk.m.confuse.prefs.SdkPrefs;
import com.common.sdk.confuse.util.Logger;
import com.common.sdk.app.http.ApiConfig;
import com.common.sdk.m.utils.SdkLog;
import com.common.sdk.open.utils.C;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 定时心跳请求管理。
 * 双重检查锁的单例，使用独立 HandlerThread 定时发送请求。
 */
public class HeartbeatManager {

    @SuppressLint("StaticFieldLeak")
    private static volatile HeartbeatManager instance = null;

    int interval = 1000 * 60 * 30;
    Handler handler;
    private HandlerThread thread;
    private HttpManager httpManager;
    Activity activity;

    private HeartbeatManager() {
        thread = new HandlerThread(C.o("aGJ0"), Thread.MAX_PRIORITY);
        thread.start();
        handler = new Handler(thread.getLooper(), new HeartbeatHandlerCallback(this));
    }

    public static HeartbeatManager getInstance() {
        if (null == instance) {
            synchronized (HeartbeatManager.class) {
                if (null == instance) {
                    instance = new HeartbeatManager();
                }
            }
        }
        return instance;
    }

    public static void stop() {
        if (instance != null) {
            logAndReport(C.o("aGVhcnRiZWF0IHN0b3A="));
            instance.handler.removeMessages(0);
        }
    }

    /**
     * 发送心跳请求。
     */
    final void sendHeartbeat() {
        HashMap<String, String> params = new HashMap<>();
        params.put(C.o("cGlk"), SdkPrefs.getGamePid(activity));
        params.put(C.o("Z2lk"), SdkPrefs.getGameId(activity));
        params.put(C.o("dW5hbWU="), SdkPrefs.getUserName(activity));
        params.put(C.o("dG0="), C.o("") + System.currentTimeMillis() / 1000);
        params.put(C.o("YWNjZXNzX3Rva2Vu"), SdkPrefs.getUserToken(activity));
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setUrl(ApiConfig.reservedUrl);
        httpRequest.setParams(params);
        httpRequest.setShowDialog(false);
        httpManager.post2(httpRequest, new HeartbeatResponseCallback(this));
    }

    /**
     * 启动心跳定时器。
     */
    public void start(Activity context) {
        this.activity = context;
        this.httpManager = new HttpManager(context);
        httpManager.setLogEnabled(Logger.debugEnabled || SdkLog.enabled);
        if (!TextUtils.isEmpty(ApiConfig.reservedUrl)) {
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, interval);
            logAndReport(C.o("aGVhcnRiZWF0IHN0YXJ0"));
        } else {
            logAndReport(C.o("aGVhcnRiZWF0IHVybCBpcyBlbXB0eQ=="));
        }
    }

    static void logAndReport(String msg) {
        SdkLog.warn(msg);
        Logger.info(msg);
    }

    /**
     * 设置心跳间隔时间，单位分钟。
     */
    public void setInterval(int minute) {
        interval = minute * 60 * 1000;
    }

    /**
     * 释放资源。
     */
    public static void release() {
        if (instance != null) {
            synchronized (HeartbeatManager.class) {
                if (instance.handler != null) {
                    instance.handler.removeMessages(0);
                    instance.handler = null;
                }
                if (instance.thread != null) {
                    instance.thread.getLooper().quit();
                    instance.thread = null;
                }
                instance.httpManager = null;
                instance.activity = null;
                instance = null;
            }
        }
    }

    /**
     * 根据配置启动或停止心跳。
     */
    public static void handleHeartbeatConfig(Context context, JSONObject data) {
        if (data != null && data.has(C.o("aGVhcnRiZWF0"))) {
            try {
                JSONObject heartbeat = data.optJSONObject(C.o("aGVhcnRiZWF0"));
                int minutes = heartbeat.optInt(C.o("c3RlcA=="), 0);
                if (minutes > 0) {
                    ApiConfig.reservedUrl = heartbeat.optString(C.o("dXJs"), ApiConfig.reservedUrl);
                    HeartbeatManager.getInstance().setInterval(minutes);
                    HeartbeatManager.getInstance().start((Activity) context);
                } else {
                    HeartbeatManager.stop();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            HeartbeatManager.stop();
        }
    }
}
