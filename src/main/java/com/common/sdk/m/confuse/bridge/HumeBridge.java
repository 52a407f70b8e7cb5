package com.common.sdk.m.confuse.bridge;

import android.content.Context;
import android.text.TextUtils;

import com.common.sdk.confuse.util.Logger;
import com.common.sdk.m.utils.SdkLog;
import com.common.sdk.open.interfaces.CommonCallback;
import com.common.sdk.open.utils.OUtils;
import com.common.sdk.open.utils.StringDecoder;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class HumeBridge {

    public static final String moduleTag = StringDecoder.decode("VFRIdW1lTW9kdWxlLQ==");
    private static final String humeUtilsClass = StringDecoder.decode("Y29tLmNvbW1vbi5zZGsudHQuaHVtZS5IdW1lVXRpbHM=");

    public static boolean isAvailable() {
        try {
            Class.forName(humeUtilsClass);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static String getChannel(Context context, JSONObject config, CommonCallback callback) {
        try {
            if (!isAvailable()) {
                OUtils.log(StringDecoder.decode("VFRIdW1lTW9kdWxlLXNkayBub3QgZm91bmQ="));
                return StringDecoder.decode("");
            }

            Class<?> clazz = Class.forName(humeUtilsClass);
            Method method = clazz.getMethod(StringDecoder.decode("Z2V0Q2hhbm5lbA=="), Context.class, JSONObject.class, CommonCallback.class);
            String channel = (String) method.invoke(null, context, config, callback);


            return channel;
        } catch (Exception e) {
            if (Logger.debugEnabled) {
                e.printStackTrace();
            }
            return StringDecoder.decode("");
        }
    }


    /**
     * 不用初始化的方式获取渠道包pmid-mid
     */
    public static JSONObject getChannelConfig(Context context) {
        return parseChannel(getChannel(context, null, null));
    }

    public static JSONObject parseChannel(String channel_str) {
        JSONObject channel_obj = new JSONObject();
        try {
            SdkLog.warn(StringDecoder.decode("Y2hhbm5lbCA9IA==") + channel_str);
            if (!TextUtils.isEmpty(channel_str)) {
                if (channel_str.contains(StringDecoder.decode("LQ=="))) {
                    String[] arr = channel_str.split(StringDecoder.decode("LQ=="));
                    channel_obj.put(StringDecoder.decode("cF9taWQ="), arr[0]);
                    channel_obj.put(StringDecoder.decode("bWlk"), arr[1]);
                } else {
                    channel_obj.put(StringDecoder.decode("bWlk"), channel_str);
                }
            }
            SdkLog.warn(StringDecoder.decode("cGFyc2VDaGFubmVsID0g") + channel_obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channel_obj;
    }

}
