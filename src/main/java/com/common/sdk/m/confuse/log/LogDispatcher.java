package com.common.sdk.m.confuse.log;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.common.sdk.framework.utils.LogUtil;
import com.common.sdk.m.utils.SessionInfo;
import com.common.sdk.open.utils.StringDecoder;

public class LogDispatcher {

    // 日志字段键名
    public static final String accountKey =
            StringDecoder.decode("YWNjb3VudA==");
    public static final String resultKey =
            StringDecoder.decode("cmVzdWx0");
    public static final String errorLevel =
            StringDecoder.decode("ZQ==");
    public static final String debugLevel =
            StringDecoder.decode("ZA==");
    public static final String initKey =
            StringDecoder.decode("aW5pdA==");
    public static final String registerKey =
            StringDecoder.decode("cmVnaXN0ZXI=");
    public static final String successKey =
            StringDecoder.decode("c3VjY2Vzcw==");
    public static final String infoLevel =
            StringDecoder.decode("aQ==");
    public static final String loginKey =
            StringDecoder.decode("bG9naW4=");
    public static final String initTypeKey =
            StringDecoder.decode("aW5pdA==");
    public static final String payTypeKey =
            StringDecoder.decode("cGF5");
    public static final String roleKey =
            StringDecoder.decode("cm9sZQ==");
    public static final String orderKey =
            StringDecoder.decode("b3JkZXI=");
    public static final String logTypeKey =
            StringDecoder.decode("bG9nVHlwZQ==");
    public static final String actionKey =
            StringDecoder.decode("YWN0aW9u");
    public static final String failKey =
            StringDecoder.decode("ZmFpbA==");
    public static final String payKey =
            StringDecoder.decode("cGF5");

    // 日志级别标签
    public static final String warnLevel =
            StringDecoder.decode("dw==");
    public static final String verboseLevel =
            StringDecoder.decode("dg==");
    public static boolean broadcastEnabled = false;
    public static boolean consoleEnabled = false;
    public static boolean operationEnabled = false;
    private static final String localPrefix =
            StringDecoder.decode("bG9jYWwt");
    private static final String logPackage =
            StringDecoder.decode("Y29tLmNvbW1vbi5sb2c=");

    public static Application app;

    public static void log(String level, String tag, String msg) {
        try {
            if (!LogUtil.enabled) return;
            if (StringDecoder.decode("dw==").equals(level)) {
                Log.w(SessionInfo.sessionId, tag +
                                StringDecoder.decode("IA==") +
                                msg);
            } else if (StringDecoder.decode("ZQ==").equals(level)) {
                Log.e(SessionInfo.sessionId, tag +
                                StringDecoder.decode("IA==") +
                                msg);
            } else if (StringDecoder.decode("ZA==").equals(level)) {
                Log.d(SessionInfo.sessionId, tag +
                                StringDecoder.decode("IA==") +
                                msg);
            } else if (StringDecoder.decode("dg==").equals(level)) {
                Log.v(SessionInfo.sessionId, tag +
                                StringDecoder.decode("IA==") +
                                msg);
            } else {
                Log.i(SessionInfo.sessionId, tag +
                                StringDecoder.decode("IA==") +
                                msg);
            }
            if (!broadcastEnabled) return;
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode("bG9nVHlwZQ=="), level);
            bundle.putString(StringDecoder.decode("dGFn"), tag);
            bundle.putString(StringDecoder.decode("bXNn"), msg);
            sendBroadcast(bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logOperation(Bundle bundle) {
        try {
            if (!operationEnabled) return;
            Log.i(SessionInfo.sessionId,
                    StringDecoder.decode("bG9nVHlwZU9wZXJhdGlvbi0=") +
                            bundle.toString());
            sendBroadcast(bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void debug(String tag, String msg) {
        log(debugLevel, tag, msg);
    }

    public static void error(String tag, String msg) {
        log(errorLevel, tag, msg);
    }

    public static void warn(String tag, String msg) {
        log(warnLevel, tag, msg);
    }

    public static void info(String tag, String msg) {
        log(infoLevel, tag, msg);
    }

    public static void info(String msg) {
        log(infoLevel, localPrefix, msg);
    }

    private static void sendBroadcast(Bundle bundle) {
        try {
            Intent intent = new Intent(logPackage);
            intent.putExtra(StringDecoder.decode("bG9n"), bundle);
            intent.putExtra(StringDecoder.decode("cGFja2FnZU5hbWU="),
                    app.getPackageName());
            intent.putExtra(StringDecoder.decode("cnVuSWQ="),
                    SessionInfo.sessionId);
            app.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
