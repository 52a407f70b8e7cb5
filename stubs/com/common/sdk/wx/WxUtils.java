/*
 * Stand-in for the WeChat SDK wrapper (com.common.sdk.wx.WxUtils of the WeChat module, over
 * com.tencent.mm.opensdk), which m.confuse.bridge.WxBridge finds by reflection. The WeChat app
 * can't be had here: login answers as the WeChat app would after the player agrees, with a fresh
 * one-time authorization code, on the main looper.
 */
package com.common.sdk.wx;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.common.sdk.open.interfaces.CommonCallback;

import org.json.JSONObject;

import java.util.UUID;

public class WxUtils {

    /** WeChat's answer type of an authorization request (SendAuth.Resp). */
    private static final int RESP_TYPE_AUTH = 1;

    public static void login(Activity activity, JSONObject config, final CommonCallback callback) {
        final String code = UUID.randomUUID().toString().replace("-", "");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject result = new JSONObject();
                    result.put("errCode", 0);
                    result.put("respType", RESP_TYPE_AUTH);
                    result.put("wxCode", code);
                    if (callback != null) {
                        callback.callback(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
