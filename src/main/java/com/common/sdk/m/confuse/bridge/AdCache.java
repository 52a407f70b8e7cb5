package com.common.sdk.m.confuse.bridge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.common.sdk.open.interfaces.AdCallback;
import com.common.sdk.open.interfaces.CommonCallback;
import com.common.sdk.open.utils.OUtils;
import com.common.sdk.open.utils.StringDecoder;
import com.common.sdk.framework.http.HttpManager;
import com.common.sdk.framework.http.HttpRequest;
import com.common.sdk.framework.utils.JsonUtil;
import com.common.sdk.framework.utils.PreferenceUtils;
import com.common.sdk.confuse.util.Logger;
import com.common.sdk.m.confuse.prefs.SdkPrefs;
import com.common.sdk.m.utils.SdkWebUtil;
import com.common.sdk.app.http.ApiConfig;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * 第三方广告管理类
 *
 */
public class AdCache {

    public static final String CACHE_NAME = StringDecoder.decode("YWRzX2NhY2hl");

    /**
     * 用户的看广告的方法名称
     */
    private static final Set<String> adMethodNames = new HashSet<>();

    static final Set<Integer> uploadCodes = new HashSet<>();

    /** 每个 code 对应上报 URL */
    @SuppressLint("UseSparseArrays")
    private static Map<Integer, String> urlByCode = new HashMap<>();

    /** 场景数据缓存 */
    public static final Map<String, JSONObject> scenes = new HashMap<>();

    @SuppressLint("StaticFieldLeak")
    private static HttpManager httpClient;

    static {
        adMethodNames.add(StringDecoder.decode("c2hvd1Jld2FyZEFk"));
        adMethodNames.add(StringDecoder.decode("c2hvd0Z1bGxWaWRlb0Fk"));
        adMethodNames.add(StringDecoder.decode("bG9hZEJhbm5lckFk"));
        adMethodNames.add(StringDecoder.decode("c2hvd0ludGVyc3RpdGlhbEFk"));
        adMethodNames.add(StringDecoder.decode("c2hvd1NwbGFzaEFk"));
        adMethodNames.add(StringDecoder.decode("bG9hZE5hdGl2ZUFk"));

        uploadCodes.add(5);
        uploadCodes.add(8);
        uploadCodes.add(9);
        uploadCodes.add(10);

        putTrackUrls();

        httpClient = new HttpManager(null);
    }

    private static void putTrackUrls() {
        urlByCode.put(1, ApiConfig.trackUrl1);
        urlByCode.put(4, ApiConfig.trackUrl2);
        urlByCode.put(5, ApiConfig.trackUrl3);
        urlByCode.put(6, ApiConfig.trackUrl4);
        urlByCode.put(7, ApiConfig.trackUrl5);
        urlByCode.put(8, ApiConfig.trackUrl6);
        urlByCode.put(9, ApiConfig.trackUrl7);
        urlByCode.put(10, ApiConfig.placeholder);
    }

    /**
     * 获取当天key
     * @return key
     */
    public static String getTodayKey() {
        Calendar calender = Calendar.getInstance();
        return StringDecoder.decode("") + calender.get(1) + (calender.get(2) + 1) + calender.get(5);
    }

    /**
     * 获取当天统计key
     * @param id 场景id
     * @return key
     */
    public static String buildCountKey(String id) {
        return buildCountKey(id, StringDecoder.decode(""));
    }

    /**
     * 获取当天统计key
     * @param id 场景id
     * @param adType 广告渠道
     * @return key
     */
    public static String buildCountKey(String id, String adType) {
        return StringDecoder.decode("YWR2Xw==") + getTodayKey() + StringDecoder.decode("Xw==") + id + StringDecoder.decode("Xw==") + adType + StringDecoder.decode("X2NvdW50");
    }

    /**
     * 显示场景
     * @param activity 上下文
     * @param params 广告配置参数
     * @param listener 广告回调
     * @param method 广告的展示方法
     */
    public static void showScene(Activity activity, JSONObject params, AdCallback listener, String method) {
        try {
            if (params == null) {
                params = new JSONObject();
            }
            params.putOpt(StringDecoder.decode("bWV0aG9k"), method);
            String id = params.optString(StringDecoder.decode("c2NlbmVz"));
            if (scenes.containsKey(id)) {
                if (StringDecoder.decode("ZGVzdHJveUJhbm5lckFk").equals(method) || StringDecoder.decode("ZGVzdHJveU5hdGl2ZUFk").equals(method)) {
                    TtAdBridge.invokeAd(activity, params, null);
                    GdtAdModule.invokeGdt(activity, params, null);
                    TopOnAdBridge.dispatch(activity, params, null);
                    OUtils.callback(listener, 11);
                    return;
                }
                JSONObject info = scenes.get(id);
                JSONObject adv = info.optJSONObject(StringDecoder.decode("cnVsZQ=="));
                // 没有渠道满足比例时保持为空
                String adType = StringDecoder.decode("");
                for (Iterator it = adv.keys(); it.hasNext(); ) {
                    String channel = (String) it.next();
                    float pct = (float) adv.optDouble(channel, 0.0D);
                    float scenesCount = 1 + (float) PreferenceUtils.getInt(activity, StringDecoder.decode("YWRzX2NhY2hl"), buildCountKey(id), 0);
                    float adChannelCount = (float) PreferenceUtils.getInt(activity, StringDecoder.decode("YWRzX2NhY2hl"), buildCountKey(id, channel), 0);
                    OUtils.log(buildCountKey(id));
                    OUtils.log(buildCountKey(id, channel));
                    if (adChannelCount / scenesCount < pct) {
                        float value = adChannelCount / scenesCount;
                        
                        OUtils.log(StringDecoder.decode("YWRDaGFubmVsID0g") + channel + StringDecoder.decode("IGFkQ2hhbm5lbENvdW50ID0g") + adChannelCount + StringDecoder.decode("IHNjZW5lc0NvdW50ID0g") + scenesCount + StringDecoder.decode("IHBjdCA9IA==") + pct + StringDecoder.decode("IChhZENoYW5uZWxDb3VudCAvIHNjZW5lc0NvdW50KSA9IA==") + value);
                        if (adMethodNames.contains(method)) {
                            PreferenceUtils.putInt(activity, StringDecoder.decode("YWRzX2NhY2hl"), buildCountKey(id), (int) scenesCount);
                            PreferenceUtils.putInt(activity, StringDecoder.decode("YWRzX2NhY2hl"), buildCountKey(id, channel), (int) (adChannelCount + 1.0F));
                        }
                        adType = channel;
                        break;
                    }
                }
                JSONObject adInfo = info.optJSONObject(StringDecoder.decode("ZGF0YQ==")).optJSONObject(adType);
                JSONObject mergeParams = new JSONObject();
                JsonUtil.mergeJson(mergeParams, params);
                JsonUtil.mergeJson(mergeParams, adInfo);
                ChannelCallbackWrapper adCallback = new ChannelCallbackWrapper(activity, mergeParams, listener);
                if (mergeParams.optInt(StringDecoder.decode("aXNfdGhpcmQ=")) == 3) {
                    TtAdBridge.invokeAd(activity, mergeParams, adCallback);
                } else if (mergeParams.optInt(StringDecoder.decode("aXNfdGhpcmQ=")) == 4) {
                    GdtAdModule.invokeGdt(activity, mergeParams, adCallback);
                } else if (mergeParams.optInt(StringDecoder.decode("aXNfdGhpcmQ=")) == 10) {
                    KsAdBridge.dispatchAd(activity, mergeParams, adCallback);
                } else if (mergeParams.optInt(StringDecoder.decode("aXNfdGhpcmQ=")) == 11) {
                    TopOnAdBridge.dispatch(activity, mergeParams, adCallback);
                } else if (mergeParams.optInt(StringDecoder.decode("aXNfdGhpcmQ=")) == 12) {
                    GromoreAdModule.invokeGromore(activity, mergeParams, adCallback);
                } else {
                    OUtils.callback(listener, 2, StringDecoder.decode("5pyq5Yqg6L296K+l5bm/5ZGKc2Rr"));
                }

            } else {
                OUtils.callback(listener, 2, StringDecoder.decode("5peg5pWIc2NlbmVzID0g") + id);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            OUtils.callback(listener, 2, StringDecoder.decode("5pyq55+l6ZSZ6K+v"));
        }
    }

    /**
     * 初始化场景
     * @param context 上下文
     */
    public static void loadScenes(Application context) {
        try {
            String adv = PreferenceUtils.getString(context, StringDecoder.decode("YWRzX2NhY2hl"), StringDecoder.decode("YWR2"), StringDecoder.decode(""));
            Logger.info(StringDecoder.decode("YWR2U3RyU3JjID0g") + adv);
            if (!TextUtils.isEmpty(adv)) {
                adv = SdkWebUtil.resolveValue(context, adv);
                Logger.info(StringDecoder.decode("YWR2U3RyID0g") + adv);
                if (!TextUtils.isEmpty(adv)) {
                    JSONObject json = new JSONObject(adv);
                    for (Iterator it = json.keys(); it.hasNext(); ) {
                        String key = (String) it.next();
                        scenes.put(key, json.optJSONObject(key));
                    }
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * 上报动作给服务器
     * @param context 上下文
     * @param params 广告配置参数
     * @param result 广告结果
     */
    public static void uploadEvent(Context context, JSONObject params, JSONObject result) {
        uploadEvent(context, params, result, null);
    }

    /**
     * 上报动作给服务器
     * @param context 上下文
     * @param params 广告配置参数
     * @param result 广告結果
     * @param listener 回调
     */
    public static void uploadEvent(Context context, JSONObject params, JSONObject result, CommonCallback listener) {
        try {
            int code = result.optInt(StringDecoder.decode("Y29kZQ=="));
            if (!urlByCode.containsKey(code)) {
                OUtils.log(StringDecoder.decode("bm90IG5lZWQgdXBsb2FkIHRhZw=="));
                return;
            }
            String url = urlByCode.get(code);
            if (TextUtils.isEmpty(url)) {
                OUtils.log(StringDecoder.decode("dXJsIGlzIGVtcHR5"));
                return;
            }

            HashMap<String, String> mapParams = new HashMap<>();
            mapParams.put(StringDecoder.decode("cGlk"), SdkPrefs.getGamePid(context));
            mapParams.put(StringDecoder.decode("Z2lk"), SdkPrefs.getGameId(context));
            mapParams.put(StringDecoder.decode("YWNjZXNzX3Rva2Vu"), SdkPrefs.getUserToken(context));
            if (params.has(StringDecoder.decode("YWRfaWQ="))) {
                mapParams.put(StringDecoder.decode("YXBwX2lk"), params.optString(StringDecoder.decode("YWRfaWQ=")));
            } else {
                mapParams.put(StringDecoder.decode("YXBwX2lk"), params.optString(StringDecoder.decode("YXBwX2lk")));
            }
            mapParams.put(StringDecoder.decode("dHlwZQ=="), params.optInt(StringDecoder.decode("dHlwZQ==")) + StringDecoder.decode(""));
            mapParams.put(StringDecoder.decode("b3M="), StringDecoder.decode("YW5kcm9pZA=="));
            mapParams.put(StringDecoder.decode("aXNfdGhpcmQ="), params.optInt(StringDecoder.decode("aXNfdGhpcmQ=")) + StringDecoder.decode(""));
            if (code == 7) {
                mapParams.put(StringDecoder.decode("dG0="), StringDecoder.decode("") + System.currentTimeMillis() / 1000);
                mapParams.put(StringDecoder.decode("YW10"), params.optString(StringDecoder.decode("cmV3YXJkX2FtdA=="), StringDecoder.decode("MQ==")));
                mapParams.put(StringDecoder.decode("Z29vZHNfbmFtZQ=="), params.optString(StringDecoder.decode("cmV3YXJkX2dvb2Rz"), StringDecoder.decode("5Y+R5pS+5aWW5Yqx")));
                mapParams.put(StringDecoder.decode("ZXh0"), params.optString(StringDecoder.decode("cmV3YXJkX2V4dHJh")));
            }
            HttpRequest request = new HttpRequest();
            request.setUrl(url);
            request.setParams(mapParams);
            request.setShowDialog(false);
            request.setMessage(StringDecoder.decode(""));
            httpClient.post2(request, new HttpCallbackAdapter(listener));
        } catch (Exception ex) {
            ex.printStackTrace();
            OUtils.callback(listener, 2, StringDecoder.decode("5LiK5oql5byC5bi4"));
        }

    }

    /**
     * 清除场景数据
     * @param context 上下文
     */
    public static void clearScenes(Context context) {
        try {
            scenes.clear();
            PreferenceUtils.putString(context, StringDecoder.decode("YWRzX2NhY2hl"), StringDecoder.decode("YWR2"), StringDecoder.decode(""));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * 解析第三方广告配置
     * @param json 配置json
     * @param context 上下文
     */
    public static void parseConfig(JSONObject json, Context context) {
        try {
            clearScenes(context);

            if (!json.has(StringDecoder.decode("Y2hhbm5lbF9hZHY="))) {
                return;
            }
            JSONObject channelAdv = json.optJSONObject(StringDecoder.decode("Y2hhbm5lbF9hZHY="));
            if (channelAdv == null) {
                return;
            }

            Set<String> availableChannels = new HashSet<>();
            if (TtAdBridge.isAvailable()) {
                availableChannels.add(StringDecoder.decode("Mw=="));
            }
            if (GdtAdModule.isGdtAvailable()) {
                availableChannels.add(StringDecoder.decode("NA=="));
            }
            if (KsAdBridge.isKsAdAvailable()) {
                availableChannels.add(StringDecoder.decode("MTA="));
            }
            if (TopOnAdBridge.isAvailable()) {
                availableChannels.add(StringDecoder.decode("MTE="));
            }
            if (GromoreAdModule.isGromoreAvailable()) {
                availableChannels.add(StringDecoder.decode("MTI="));
            }


            try {

                // 按可用渠道重新计算每个场景的比例，单个场景出错不影响其他场景
                for (Iterator it = channelAdv.keys(); it.hasNext(); ) {
                    try {
                        String key = (String) it.next();
                        JSONObject scene = channelAdv.optJSONObject(key);
                        JSONObject adv = scene.optJSONObject(StringDecoder.decode("cnVsZQ=="));
                        float sum = 0.0F;
                        for (Iterator adIt = adv.keys(); adIt.hasNext(); ) {
                            key = (String) adIt.next();
                            if (availableChannels.contains(key)) {
                                sum += (float) adv.optDouble(key, 0.0D);
                            } else {
                                adv.put(key, 0);
                            }
                        }
                        if (sum > 0.0F) {
                            for (Iterator adIt = adv.keys(); adIt.hasNext(); ) {
                                key = (String) adIt.next();
                                adv.put(key, (float) adv.optDouble(key, 0.0D) / sum);
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }



                PreferenceUtils.putString(context, StringDecoder.decode("YWRzX2NhY2hl"), StringDecoder.decode("YWR2"), SdkWebUtil.resolveText(context, channelAdv.toString()));
                for (Iterator it = channelAdv.keys(); it.hasNext(); ) {
                    String key = (String) it.next();
                    scenes.put(key, channelAdv.optJSONObject(key));
                }

                try {

                    if (channelAdv.has(StringDecoder.decode("dXJs"))) {
                        JSONObject urlJson = channelAdv.getJSONObject(StringDecoder.decode("dXJs"));
                        ApiConfig.trackUrl1 = urlJson.optString(StringDecoder.decode("bG9hZA=="), ApiConfig.trackUrl1);
                        ApiConfig.trackUrl2 = urlJson.optString(StringDecoder.decode("ZXhwb3N1cmU="), ApiConfig.trackUrl2);
                        ApiConfig.trackUrl3 = urlJson.optString(StringDecoder.decode("Y2xpY2s="), ApiConfig.trackUrl3);
                        ApiConfig.trackUrl4 = urlJson.optString(StringDecoder.decode("dHJhbnNmb3Jt"), ApiConfig.trackUrl4);
                        ApiConfig.trackUrl5 = urlJson.optString(StringDecoder.decode("cmV3YXJk"), ApiConfig.trackUrl5);
                        ApiConfig.trackUrl6 = urlJson.optString(StringDecoder.decode("ZG93bmxvYWQ="), ApiConfig.trackUrl6);
                        ApiConfig.trackUrl7 = urlJson.optString(StringDecoder.decode("ZG93bmxvYWRlZA=="), ApiConfig.trackUrl7);
                        ApiConfig.placeholder = urlJson.optString(StringDecoder.decode("aW5zdGFsbA=="), ApiConfig.placeholder);
                        putTrackUrls();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {

                    for (JSONObject scene : scenes.values()) {
                        try {
                            JSONObject data = scene.optJSONObject(StringDecoder.decode("ZGF0YQ=="));
                            if (!data.has(StringDecoder.decode("Mw=="))) {
                                continue;
                            }
                            JSONObject initJson = new JSONObject(data.optJSONObject(StringDecoder.decode("Mw==")).toString());
                            initJson.putOpt(StringDecoder.decode("bWV0aG9k"), StringDecoder.decode("aW5pdA=="));
                            TtAdBridge.invokeAd((Activity) context, initJson, null);
                            break;
                        } catch (Exception ex) { ex.printStackTrace(); }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {

                    for (JSONObject scene : scenes.values()) {
                        try {
                            JSONObject data = scene.optJSONObject(StringDecoder.decode("ZGF0YQ=="));
                            if (!data.has(StringDecoder.decode("MTE="))) {
                                continue;
                            }
                            JSONObject initJson = new JSONObject(data.optJSONObject(StringDecoder.decode("MTE=")).toString());
                            initJson.putOpt(StringDecoder.decode("bWV0aG9k"), StringDecoder.decode("aW5pdA=="));
                            TopOnAdBridge.dispatch((Activity) context, initJson, null);
                            break;
                        } catch (Exception ex) { ex.printStackTrace(); }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {

                    for (JSONObject scene : scenes.values()) {
                        try {
                            JSONObject data = scene.optJSONObject(StringDecoder.decode("ZGF0YQ=="));
                            if (!data.has(StringDecoder.decode("MTI="))) {
                                continue;
                            }
                            JSONObject initJson = new JSONObject(data.optJSONObject(StringDecoder.decode("MTI=")).toString());
                            initJson.putOpt(StringDecoder.decode("bWV0aG9k"), StringDecoder.decode("aW5pdA=="));
                            GromoreAdModule.invokeGromore((Activity) context, initJson, null);
                            break;
                        } catch (Exception ex) { ex.printStackTrace(); }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }  catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
