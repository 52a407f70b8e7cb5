/*
 * Stand-in for the Pangle/CSJ ad module (com.common.sdk.ad.ttad.TTAdUtils, the plug-in
 * that wraps ByteDance's Pangle SDK). TtAdBridge reaches it by reflection: each call is
 * `init(...)` followed by the ad method named in config "method", all static
 * (Activity, JSONObject, AdCallback). The stand-in plays every ad at once, as a player
 * who watches it to the end would, and answers on the main thread with the AdCallback
 * codes: 1 loaded, 4 shown, 6 complete, 7 reward verified, 37 closed (65 for an
 * interstitial), 11 destroyed, 2 error.
 */
package com.common.sdk.ad.ttad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.common.sdk.open.interfaces.AdCallback;

import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

public class TTAdUtils {
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static String appId = "";
    /** ad unit ids loaded and not yet shown or destroyed */
    private static final Set<String> loaded = new HashSet<>();

    public static void init(Activity activity, JSONObject config, AdCallback callback) {
        String id = config == null ? "" : config.optString("app_id", config.optString("ad_id"));
        if (!TextUtils.isEmpty(id)) {
            appId = id;
        }
    }

    public static void loadRewardAd(Activity activity, JSONObject config, AdCallback callback) {
        load(config, callback);
    }

    public static void loadFullVideoAd(Activity activity, JSONObject config, AdCallback callback) {
        load(config, callback);
    }

    public static void loadInterstitialAd(Activity activity, JSONObject config, AdCallback callback) {
        load(config, callback);
    }

    public static void loadNativeAd(Activity activity, JSONObject config, AdCallback callback) {
        load(config, callback);
    }

    public static void loadBannerAd(Activity activity, JSONObject config, AdCallback callback) {
        if (load(config, callback)) {
            answer(callback, 4, null);
        }
    }

    public static void showRewardAd(Activity activity, JSONObject config, AdCallback callback) {
        show(config, callback, new int[]{4, 6, 7, 37});
    }

    public static void showFullVideoAd(Activity activity, JSONObject config, AdCallback callback) {
        show(config, callback, new int[]{4, 6, 37});
    }

    public static void showInterstitialAd(Activity activity, JSONObject config, AdCallback callback) {
        show(config, callback, new int[]{4, 65});
    }

    public static void showSplashAd(Activity activity, JSONObject config, AdCallback callback) {
        show(config, callback, new int[]{4, 6});
    }

    public static void destroyBannerAd(Activity activity, JSONObject config, AdCallback callback) {
        destroy(config, callback);
    }

    public static void destroyNativeAd(Activity activity, JSONObject config, AdCallback callback) {
        destroy(config, callback);
    }

    private static String unitId(JSONObject config) {
        return config.optString("ad_id", config.optString("app_id")) + "/" + config.optString("method").replaceAll("^(load|show|destroy)", "");
    }

    private static boolean load(JSONObject config, AdCallback callback) {
        if (TextUtils.isEmpty(appId)) {
            answer(callback, 2, "TTAd not initialised: no app_id");
            return false;
        }
        loaded.add(unitId(config));
        answer(callback, 1, null);
        return true;
    }

    private static void show(JSONObject config, AdCallback callback, int[] codes) {
        if (!loaded.contains(unitId(config)) && !load(config, callback)) {
            return;
        }
        loaded.remove(unitId(config));
        for (int code : codes) {
            answer(callback, code, null);
        }
    }

    private static void destroy(JSONObject config, AdCallback callback) {
        loaded.remove(unitId(config));
        answer(callback, 11, null);
    }

    private static void answer(final AdCallback callback, final int code, final String msg) {
        if (callback == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject result = new JSONObject();
                    result.put("code", code);
                    if (msg != null) {
                        result.put("msg", msg);
                    }
                    callback.callback(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
