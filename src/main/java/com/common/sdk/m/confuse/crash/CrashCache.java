package com.common.sdk.m.confuse.crash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.common.sdk.app.http.ApiConfig;
import com.common.sdk.app.http.MReqPublic;
import com.common.sdk.m.confuse.prefs.SdkPrefs;
import com.common.sdk.open.utils.SpUtils;
import com.common.sdk.open.utils.StringDecoder;

import java.util.Map;

import org.json.JSONObject;

public class CrashCache {

    @SuppressLint("StaticFieldLeak")
    private static volatile CrashCache instance;

    //异常捕获sp
    private static final String cacheKey =
            StringDecoder.decode("YmhfY2F1Z2h0");

    private Thread.UncaughtExceptionHandler crashHandler;
    Context context;
    Thread.UncaughtExceptionHandler defaultHandler;

    private CrashCache() {
        crashHandler = new CrashHandler(this);
    }

    public static CrashCache getInstance() {
        if (instance == null) {
            synchronized (CrashCache.class) {
                if (instance == null) {
                    synchronized (CrashCache.class) {
                        instance = new CrashCache();
                    }
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        try {
            this.context = context;
            //获取系统默认的UncaughtException处理器
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            ApiConfig.parseConfig(new JSONObject(SdkPrefs.getInitGameData(context)));
            SharedPreferences sp = SpUtils.getSp(context, cacheKey);
            Map<String, ?> map = sp.getAll();
            if (map != null) {
                for (String key : map.keySet()) {
                    try {
                        reportEntry(key, (String) map.get(key));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void reportEntry(String key, String msg) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode("ZXJyb3JfdGltZQ=="), key);
            bundle.putString(StringDecoder.decode("dGhyb3dhYmxl"),
                    msg);
            MReqPublic.report2Server(context, StringDecoder.decode("c2RrX2NhdWdodA=="),
                    bundle, new CacheRemoveCallback(this, key));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
