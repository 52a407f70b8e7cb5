package com.common.sdk.m.confuse.bridge;

import android.content.Context;
import android.text.TextUtils;

import com.common.sdk.m.confuse.prefs.SdkPrefs;
import com.common.sdk.confuse.util.Logger;
import com.common.sdk.m.utils.SdkBootstrap;
import com.common.sdk.m.utils.SdkWebUtil;
import com.common.sdk.m.utils.SessionInfo;
import com.common.sdk.open.interfaces.CommonCallback;
import com.common.sdk.open.utils.Constants;
import com.common.sdk.open.utils.OUtils;
import com.common.sdk.open.utils.StringDecoder;

import org.json.JSONObject;

public class BuglyModule {
    private static final String BUGLY_UTILS_CLASS = StringDecoder.decode("Y29tLmNvbW1vbi5zZGsuYnVnbHkuQnVnbHlVdGlscw==");
    public static final String MODULE_TAG = StringDecoder.decode("QnVnbHlNb2R1bGUt");

    public static boolean isBuglyAvailable() {
        try {
            Class.forName(BUGLY_UTILS_CLASS);
            return true;
        } catch (Exception exception) {
            return false;
        }
    }

    public static void reportUserId(Context context) {
        try {
            JSONObject uid = new JSONObject();
            uid.put(StringDecoder.decode("dXNlcklk"), SdkPrefs.getUserName(context));
            uid.put(StringDecoder.decode("bWV0aG9k"), StringDecoder.decode("c2V0VXNlcklk"));
            invokeBugly(context, uid, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void initBugly(Context context) {
        try {
            String property = SdkBootstrap.sdkProperties.getProperty(StringDecoder.decode("YnVnbHlBcHBJZA=="));
            String appId = !TextUtils.isEmpty(property)
                    ? SdkWebUtil.resolveTextPair(property, StringDecoder.decode("NmtjVUgzTmU4QjJ2UWhO")) : property;
            boolean debug = StringDecoder.decode("MQ==").equals(SdkBootstrap.sdkProperties.getProperty(
                    StringDecoder.decode("YnVnbHlEZWJ1Zw=="), StringDecoder.decode("MA==")));
            JSONObject config = new JSONObject();
            config.put(StringDecoder.decode("YnVnbHlBcHBJZA=="), appId);
            config.put(StringDecoder.decode("YnVnbHlEZWJ1Zw=="), debug);
            config.put(StringDecoder.decode("bWV0aG9k"), StringDecoder.decode("aW5pdA=="));
            // A failure while collecting user data does not prevent the init call
            try {
                JSONObject userData = new JSONObject();
                userData.put(StringDecoder.decode("Z2lk"), SdkPrefs.getGameId(context));
                userData.put(StringDecoder.decode("cGlk"), SdkPrefs.getGamePid(context));
                userData.put(StringDecoder.decode("cF9taWQ="), SdkPrefs.getGamePMid(context));
                userData.put(StringDecoder.decode("bWlk"), SdkPrefs.getGameMid(context));
                userData.put(StringDecoder.decode("c2RrX2Jhc2VfdmVy"), SdkPrefs.getBaseSdkVersion(context));
                userData.put(StringDecoder.decode("c2RrX3Zlcg=="), SdkPrefs.getSdkVersion(context));
                userData.put(StringDecoder.decode("cnVuSWQ="), SessionInfo.sessionId);
                if (!TextUtils.isEmpty(SdkPrefs.getUserName(context))) {
                    userData.put(StringDecoder.decode("dW5hbWU="), SdkPrefs.getUserName(context));
                }
                config.put(StringDecoder.decode("dXNlckRhdGE="), userData);
            } catch (Exception e) {
                e.printStackTrace();
            }
            invokeBugly(context, config, null);
        } catch (Exception e) {
            if (Logger.debugEnabled) {
                e.printStackTrace();
            }
        }
    }

    public static void invokeBugly(Context context, JSONObject config, CommonCallback callback) {
        try {
            OUtils.log(StringDecoder.decode("QnVnbHlNb2R1bGUtY29uZmlnID0g") + config);
            if (isBuglyAvailable()) {
                Class.forName(BUGLY_UTILS_CLASS).getMethod(config.optString(StringDecoder.decode("bWV0aG9k")), new Class[]{Context.class, JSONObject.class, CommonCallback.class}).invoke(null, new Object[]{context, config, callback});
                return;
            }
            OUtils.log(StringDecoder.decode("QnVnbHlNb2R1bGUtc2RrIG5vdCBmb3VuZA=="));
            OUtils.callback(callback, 2, StringDecoder.decode("QnVnbHlNb2R1bGUtc2RrIG5vdCBmb3VuZA=="));
        } catch (Exception e) {
            if (Constants.isDebug) {
                OUtils.log(StringDecoder.decode("QnVnbHlNb2R1bGUt6ZSZ6K+vIGNvbmZpZyA9IA==") + config.toString());
                e.printStackTrace();
            }
            OUtils.callback(callback, 2, StringDecoder.decode("5Yqg6L296ZSZ6K+v"));
        }
    }
}
