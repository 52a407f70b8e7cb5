package com.common.sdk.m.confuse.bridge;

import android.app.Activity;

import com.common.sdk.confuse.util.Logger;
import com.common.sdk.open.interfaces.AdCallback;
import com.common.sdk.open.utils.OUtils;
import com.common.sdk.open.utils.StringDecoder;

import org.json.JSONObject;

public class GromoreAdModule {
    private static final String GROMORE_UTILS_CLASS = StringDecoder.decode("Y29tLmNvbW1vbi5zZGsuYWQuZ3JvbW9yZS5Hcm9tb3JlQWRVdGlscw==");
    private static final String MODULE_TAG = StringDecoder.decode("R3JvbW9yZUFkTW9kdWxlLQ==");

    public static boolean isGromoreAvailable() {
        try {
            Class.forName(GROMORE_UTILS_CLASS);
            return true;
        } catch (Exception exception) {
            return false;
        }
    }

    public static void invokeGromore(Activity activity, JSONObject config, AdCallback callback) {
        try {
            if (isGromoreAvailable()) {
                Class<?> clazz = Class.forName(GROMORE_UTILS_CLASS);
                // Always initialize before calling the requested method
                clazz.getMethod(StringDecoder.decode("aW5pdA=="), new Class[]{Activity.class, JSONObject.class, AdCallback.class}).invoke(null, new Object[]{activity, config, callback});
                clazz.getMethod(config.optString(StringDecoder.decode("bWV0aG9k")), new Class[]{Activity.class, JSONObject.class, AdCallback.class}).invoke(null, new Object[]{activity, config, callback});
                return;
            }
            OUtils.log(StringDecoder.decode("R3JvbW9yZUFkTW9kdWxlLXNkayBub3QgZm91bmQ="));
            OUtils.callback(callback, 2, StringDecoder.decode("5pyq5Yqg6L296K+l5bm/5ZGKc2Rr"));
        } catch (Exception e) {
            if (Logger.debugEnabled) {
                Logger.info(StringDecoder.decode("5bm/5ZGK5Yqg6L296ZSZ6K+vIGNvbmZpZyA9IA==") + config.toString());
                e.printStackTrace();
            }
            OUtils.callback(callback, 2, StringDecoder.decode("5bm/5ZGK5Yqg6L296ZSZ6K+v"));
        }
    }
}
