package com.common.sdk.m.confuse.bridge;

import android.app.Activity;

import com.common.sdk.confuse.util.Logger;
import com.common.sdk.open.interfaces.AdCallback;
import com.common.sdk.open.utils.OUtils;
import com.common.sdk.open.utils.StringDecoder;

import org.json.JSONObject;

public class GdtAdModule {
    private static final String GDT_UTILS_CLASS = StringDecoder.decode("Y29tLmNvbW1vbi5zZGsuYWQuZ2R0YWQuR2R0QWRVdGlscw==");

    public static boolean isGdtAvailable() {
        try {
            Class.forName(GDT_UTILS_CLASS);
            return true;
        } catch (Exception exception) {
            return false;
        }
    }

    public static void invokeGdt(Activity activity, JSONObject config, AdCallback callback) {
        try {
            if (!isGdtAvailable()) {
                OUtils.callback(callback, 2, StringDecoder.decode("5pyq5Yqg6L296K+l5bm/5ZGKc2Rr"));
            } else {
                Class.forName(GDT_UTILS_CLASS).getMethod(config.optString(StringDecoder.decode("bWV0aG9k")), new Class[]{Activity.class, JSONObject.class, AdCallback.class}).invoke(null, new Object[]{activity, config, callback});
            }
        } catch (Exception e) {
            if (Logger.debugEnabled) {
                Logger.info(StringDecoder.decode("5bm/5ZGK5Yqg6L296ZSZ6K+vIGNvbmZpZyA9IA==") + config.toString());
                e.printStackTrace();
            }
            OUtils.callback(callback, 2, StringDecoder.decode("5bm/5ZGK5Yqg6L296ZSZ6K+v"));
        }
    }
}
