package com.common.sdk.m.confuse.bridge;

import android.content.Context;
import android.text.TextUtils;

import com.common.sdk.confuse.util.Logger;
import com.common.sdk.m.utils.SdkLog;
import com.common.sdk.open.interfaces.CommonCallback;
import com.common.sdk.open.utils.OUtils;
import com.common.sdk.open.utils.StringDecoder;

import org.json.JSONObject;

public class GdtChannelModule {
    private static final String CHANNEL_CLASS = StringDecoder.decode("Y29tLmNvbW1vbi5zZGsuZ3RkY2hhbm5lbC5HZHRDaGFubmVs");
    public static final String CHANNEL_MODULE_TAG = StringDecoder.decode("R2R0Q2hhbm5lbE1vZHVsZS0=");

    public static boolean isChannelAvailable() {
        try {
            Class.forName(CHANNEL_CLASS);
            return true;
        } catch (Exception exception) {
            return false;
        }
    }

    public static String invokeGetChannel(Context context, JSONObject config, CommonCallback callback) {
        try {
            if (!isChannelAvailable()) {
                OUtils.log(StringDecoder.decode("R2R0Q2hhbm5lbE1vZHVsZS1zZGsgbm90IGZvdW5k"));
                return StringDecoder.decode("");
            }
            return (String) Class.forName(CHANNEL_CLASS).getMethod(StringDecoder.decode("Z2V0Q2hhbm5lbA=="), new Class[]{Context.class, JSONObject.class, CommonCallback.class}).invoke(null, new Object[]{context, config, callback});
        } catch (Exception e) {
            if (Logger.debugEnabled) {
                e.printStackTrace();
            }
            return StringDecoder.decode("");
        }
    }

    public static JSONObject getChannelInfo(Context context) {
        return parseChannel(invokeGetChannel(context, null, null));
    }

    public static JSONObject parseChannel(String channel) {
        JSONObject json = new JSONObject();
        try {
            SdkLog.warn(StringDecoder.decode("Y2hhbm5lbCA9IA==") + channel);
            if (!TextUtils.isEmpty(channel)) {
                if (channel.contains(StringDecoder.decode("LQ=="))) {
                    String[] parts = channel.split(StringDecoder.decode("LQ=="));
                    json.put(StringDecoder.decode("cF9taWQ="), parts[0]);
                    json.put(StringDecoder.decode("bWlk"), parts[1]);
                } else {
                    json.put(StringDecoder.decode("bWlk"), channel);
                }
            }
            SdkLog.warn(StringDecoder.decode("cGFyc2VDaGFubmVsID0g") + json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
}
