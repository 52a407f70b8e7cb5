package com.common.sdk.m.confuse.bridge;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.common.sdk.m.confuse.prefs.SdkPrefs;
import com.common.sdk.m.utils.SdkBootstrap;
import com.common.sdk.m.utils.SdkWebUtil;
import com.common.sdk.open.interfaces.CommonCallback;
import com.common.sdk.open.utils.Constants;
import com.common.sdk.open.utils.OUtils;
import com.common.sdk.open.utils.StringDecoder;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class UmengBridge {

    private static final String moduleTag = StringDecoder.decode("VW1lbmdNb2R1bGUt");
    private static final String umengUtilsClass = StringDecoder.decode("Y29tLmNvbW1vbi5zZGsudW1lbmcuZ2FtZS5VbWVuZ1V0aWxz");

    public static String appKey = StringDecoder.decode("");
    public static String channel = StringDecoder.decode("");
    public static boolean logEnabled = false;

    public static boolean isAvailable() {
        try {
            Class.forName(umengUtilsClass);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void onKillProcess(Context context) {
        callEvent(context, StringDecoder.decode("b25LaWxsUHJvY2Vzcw=="), null);
    }

    public static void onProfileSignIn(Context context) {
        callEvent(context, StringDecoder.decode("b25Qcm9maWxlU2lnbklu"), null,
                StringDecoder.decode("aWQ="), SdkPrefs.getUserName(context));
    }

    public static void onProfileSignOff(Context context) {
        callEvent(context, StringDecoder.decode("b25Qcm9maWxlU2lnbk9mZg=="), null);
    }

    public static void init(Application application) {
        try {
            appKey = SdkBootstrap.sdkProperties.getProperty(StringDecoder.decode("dW7vrciOrJJNRFg="));
            if (!TextUtils.isEmpty(appKey)) {
                appKey = SdkWebUtil.resolveTextPair(appKey, StringDecoder.decode("NmoaVIleElZ7LdS9NLoF"));
            }
            channel = SdkBootstrap.sdkProperties.getProperty(StringDecoder.decode("dW1lbmdDaGFubmVs"));
            if (!TextUtils.isEmpty(channel)) {
                channel = SdkWebUtil.resolveTextPair(channel, StringDecoder.decode("NmoaVIleElZ7LdS9NLoF"));
            }
            logEnabled = StringDecoder.decode("MQ==").equals(SdkBootstrap.sdkProperties.getProperty(StringDecoder.decode("dW1lbmdMb2c=")));

            callEvent(application, StringDecoder.decode("YXBwbGljYXRpb25Jbml0"), null,
                    StringDecoder.decode("YXBwS2V5"), appKey,
                    StringDecoder.decode("Y2hhbm5lbA=="), channel,
                    StringDecoder.decode("dW1lbmdMb2c="), logEnabled);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onActivityCreate(Context context) {
        callEvent(context, StringDecoder.decode("YWN0aXZpdHlPbkNyZWF0ZQ=="), null);
    }

    public static void setPlayerLevel(Context context, int level_int) {
        callEvent(context, StringDecoder.decode("c2V0UGxheWVyTGV2ZWw="), null,
                StringDecoder.decode("bGV2ZWw="), (level_int));
    }

    public static void dispatch(Context context, JSONObject config, CommonCallback callback) {
        try {
            OUtils.log(StringDecoder.decode("VW1lbmdNb2R1bGUtY29uZmlnID0g") + config);
            if (!isAvailable()) {
                OUtils.log(StringDecoder.decode("VW1lbmdNb2R1bGUtc2RrIG5vdCBmb3VuZA=="));
                OUtils.callback(callback, 2, StringDecoder.decode("dW1lbmcgc2RrIG5vdCBmb3VuZA=="));
                return;
            }

            Class<?> clazz = Class.forName(umengUtilsClass);
            Method method = clazz.getMethod(config.optString(StringDecoder.decode("bWV0aG9k")),
                    Context.class, JSONObject.class, CommonCallback.class);
            method.invoke(null, context, config, callback);
        } catch (Exception e) {
            if (Constants.isDebug) {
                OUtils.log(StringDecoder.decode("VW1lbmdNb2R1bGUt5Yqg6L296ZSZ6K+vIGNvbmZpZyA9IA==") + config.toString());
                e.printStackTrace();
            }
            OUtils.callback(callback, 2, StringDecoder.decode("5Yqg6L296ZSZ6K+v"));
        }
    }

    public static void callEvent(Context context, String method, CommonCallback callback, Object... args) {
        try {
            JSONObject config = new JSONObject();
            if (args != null && args.length > 0) {
                for (int i = 0; i < args.length; i += 2) {
                    try {
                        config.put((String) args[i], args[i + 1]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            config.put(StringDecoder.decode("bWV0aG9k"), method);
            dispatch(context, config, callback);
        } catch (Exception e) {
            if (Constants.isDebug) {
                OUtils.log(StringDecoder.decode("VW1lbmdNb2R1bGUt5Yqg6L296ZSZ6K+v"));
                e.printStackTrace();
            }
            OUtils.callback(callback, 2, StringDecoder.decode("5Yqg6L296ZSZ6K+v"));
        }
    }
}
