package com.common.sdk.m.confuse.bridge;

import android.app.Activity;
import android.text.TextUtils;

import com.common.sdk.confuse.util.Logger;
import com.common.sdk.m.utils.SdkBootstrap;
import com.common.sdk.m.utils.SdkWebUtil;
import com.common.sdk.open.interfaces.CommonCallback;
import com.common.sdk.open.utils.OUtils;
import com.common.sdk.open.utils.StringDecoder;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class WxBridge {

    private static final String moduleTag = StringDecoder.decode("V3hNb2R1bGUt");
    private static final String wxUtilsClass = StringDecoder.decode("Y29tLmNvbW1vbi5zZGsud3guV3hVdGlscw==");

    public static String appId = StringDecoder.decode("");

    public static boolean isAvailable() {
        try {
            Class.forName(wxUtilsClass);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void loadAppId() {
        try {
            String wxAppId = SdkBootstrap.sdkProperties.getProperty(StringDecoder.decode("d3hBcHBJZA=="));
            if (!TextUtils.isEmpty(wxAppId)) {
                appId = SdkWebUtil.resolveTextPair(wxAppId, StringDecoder.decode("NmoaVIleElZ7LdS9NLoF"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dispatch(Activity activity, JSONObject config, CommonCallback callback) {
        try {
            OUtils.log(StringDecoder.decode("V3hNb2R1bGUtY29uZmlnID0g") + config);
            if (!isAvailable()) {
                OUtils.log(StringDecoder.decode("V3hNb2R1bGUtc2RrIG5vdCBmb3VuZA=="));
                OUtils.callback(callback, 2, StringDecoder.decode("V3hNb2R1bGUtc2RrIG5vdCBmb3VuZA=="));
                return;
            }

            config.putOpt(StringDecoder.decode("YXBwSWQ="), appId);

            Class<?> clazz = Class.forName(wxUtilsClass);
            Method method = clazz.getMethod(config.optString(StringDecoder.decode("bWV0aG9k")),
                    Activity.class, JSONObject.class, CommonCallback.class);
            method.invoke(null, activity, config, callback);
        } catch (Exception e) {
            OUtils.callback(callback, 2, e.getMessage());
            if (Logger.debugEnabled) {
                e.printStackTrace();
            }
        }
    }


}
