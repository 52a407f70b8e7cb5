package com.common.sdk.m.confuse.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.common.sdk.framework.utils.DownloadHelper;
import com.common.sdk.framework.utils.PreferenceUtils;
import com.common.sdk.m.CommonSdk;
import com.common.sdk.m.confuse.dialog.ConfirmDialog;
import com.common.sdk.confuse.util.Logger;
import com.common.sdk.platform.controller.PlatformLogCore;
import com.common.sdk.m.utils.SdkWebUtil;
import com.common.sdk.open.interfaces.CommonCallback;
import com.common.sdk.open.utils.OUtils;
import com.common.sdk.open.utils.StringDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告配置管理
 */
public class AdConfigManager {
    /** 广告类型 **/
    public static Map<String,String> adTypeMap = new HashMap<String, String>();

    public static JSONObject adConfig = new JSONObject();
    static JSONObject pendingLaunchConfig = null;
    static long lastLaunchTime = 0;

    public static void handleAdEvent(Activity activity, JSONObject config, CommonCallback callback) {
        OUtils.log(StringDecoder.decode("aGFuZGxlQWRFdmVudCBjb25maWcgPSA=")+config);

        try {
            // 上报广告事件
            JSONObject adData = config.optJSONObject(StringDecoder.decode("ZGF0YQ=="));
            if(adData == null){
                return;
            }
            adData.put(StringDecoder.decode("Y29kZQ=="), config.optInt(StringDecoder.decode("YmhfbG9nX2NvZGU=")));
            AdCache.uploadEvent(activity, adData, adData,callback);
            if (config.optInt(StringDecoder.decode("YmhfbG9nX2NvZGU=")) == 7) {
                //再看是否需要上传激励成功事件
                PlatformLogCore logCore = CommonSdk.getInstance().delegate.getPlatformLog();
                if (logCore != null) {
                    logCore.LogRewarded();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            // 处理打开，下载应用
            if (config.optInt(StringDecoder.decode("YmhfbG9nX2NvZGU=")) == 5) {
                JSONObject data = config.optJSONObject(StringDecoder.decode("ZGF0YQ=="));
                if(data == null){
                    return;
                }
                if (data.optInt(StringDecoder.decode("YXBwX3R5cGU=")) == 1 || data.optInt(StringDecoder.decode("YXBwX3R5cGU=")) == 2) {
                    JSONObject handleParams = new JSONObject();
                    handleParams.put(StringDecoder.decode("bWV0aG9k"), StringDecoder.decode("d3hNaW5pUHJvZ3JhbQ=="));
                    handleParams.put(StringDecoder.decode("dXNlck5hbWU="), data.optString(StringDecoder.decode("YXBwX2lk")));
                    handleParams.put(StringDecoder.decode("cGF0aA=="), data.optString(StringDecoder.decode("dXJs")));

                    CommonSdk.getInstance().handle(activity, handleParams, callback);
                } else if (data.optInt(StringDecoder.decode("YXBwX3R5cGU=")) == 3) {
                    openOrDownloadApp(activity,data);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void relaunchAppIfDue(Context context) {
        try {
            if(pendingLaunchConfig == null || lastLaunchTime == 0){
                OUtils.log(StringDecoder.decode("5peg6ZyA6Lez6L2s"));
                return;
            }
            int relaunchFlag = pendingLaunchConfig.optInt(StringDecoder.decode("aXNfanVtcA=="), -1);
            int intervalMinutes = pendingLaunchConfig.optInt(StringDecoder.decode("anVtcF9pbnRlcnZhbA=="), -1);
            if (relaunchFlag > 0 && intervalMinutes > 0) {
                OUtils.log(StringDecoder.decode("6Lez6L2s5pe26Ze06IyD5Zu05Yik5patIA==")+(System.currentTimeMillis() - lastLaunchTime < intervalMinutes * 60 * 1000));
                // 是否在跳转间隔的时间范围里，如果时间范围里打开，否则直接丢弃
                if (System.currentTimeMillis() - lastLaunchTime < intervalMinutes * 60 * 1000) {
                    String packageName = pendingLaunchConfig.optString(StringDecoder.decode("cGFja2FnZV9uYW1l"));

                    // 返回目标游戏
                    Intent launchApp = context.getPackageManager().getLaunchIntentForPackage(packageName);
                    OUtils.log(StringDecoder.decode("bGF1bmNoQXBwID0g")+launchApp);
                    if (launchApp != null) {
                        // 清除当前栈中原来的游戏
                        launchApp.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                                Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(launchApp);
                    }
                }
                pendingLaunchConfig = null;
            } else {
                OUtils.log(StringDecoder.decode("5peg6ZyA6Lez6L2s77yM6YWN572u"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void checkDownloadAd(Context context) {
        try {
            final String adConfig = PreferenceUtils.getString(context,
                    StringDecoder.decode("Y29tbW9uX3Nka19kb3dubG9hZA=="),
                    StringDecoder.decode("ZG93bmxvYWRfYWQ="),
                    StringDecoder.decode(""));
            OUtils.log(StringDecoder.decode("YWRDb25maWcgPSA=")+adConfig);
            if (!TextUtils.isEmpty(adConfig)) {
                JSONObject config = new JSONObject(adConfig);
                // 查找该广告的数据
                Iterator<String> keys = AdConfigManager.adConfig.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    JSONArray ads = AdConfigManager.adConfig.optJSONArray(key);
                    for (int i = 0; i < (ads != null ? ads.length():0); i++) {
                        JSONObject ad = ads.optJSONObject(i);
                        if (ad.optString(StringDecoder.decode("aWQ=")).equals(config.optString(StringDecoder.decode("aWQ=")))) {
                            PreferenceUtils.putString(context,
                                    StringDecoder.decode("Y29tbW9uX3Nka19kb3dubG9hZA=="),
                                    StringDecoder.decode("ZG93bmxvYWRfYWQ="),
                                    StringDecoder.decode(""));
                            // 优先处理完成后不再重新做下载处理
                            ad.put(StringDecoder.decode("aXNfcmV0cnk="), 0);

                            final ConfirmDialog dialog = new ConfirmDialog(context);
                            dialog.setTitle(StringDecoder.decode("5o+Q56S6"))
                                    .setCancelableOnBack(false)
                                    .setAutoDismiss(true)
                                    .setMessage(StringDecoder.decode("5bCa5pyJYXBr5pyq5LiL6L295a6M5oiQ77yM5piv5ZCm57un57ut77yf"))
                                    .setPositiveButton(StringDecoder.decode("56Gu5a6a"), new OpenClickListener(context, ad, dialog))
                                    .setNegativeButton(StringDecoder.decode("5Y+W5raI"), new DialogClickListener(dialog));
                            dialog.showDialog();

                            return;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getAdData(Activity activity, JSONObject config, CommonCallback callback) {
        OUtils.log(StringDecoder.decode("Z2V0QWREYXRhIGNvbmZpZyA9IA==")+config);

        try {
            String method = config.optString(StringDecoder.decode("bWV0aG9k"));
            if (!adTypeMap.containsKey(method)) {
                OUtils.callback(callback, 2, StringDecoder.decode("6ZSZ6K+v5bm/5ZGK57G75Z6LIA==")+method);
                return;
            }

            String typeCode = adTypeMap.get(method);
            JSONArray ads = adConfig.optJSONArray(typeCode);
            // 返回没有数据
            if (ads == null) {
                ads = new JSONArray();
            }

            OUtils.callback(callback, 1, StringDecoder.decode("ZGF0YQ=="), ads);
        } catch (Exception e) {
            if (Logger.debugEnabled) {
                Logger.info(StringDecoder.decode("5bm/5ZGK5Yqg6L296ZSZ6K+vIGNvbmZpZyA9IA==") + config.toString());
                e.printStackTrace();
            }
            OUtils.callback(callback, 2, StringDecoder.decode("5bm/5ZGK5Yqg6L296ZSZ6K+v"));
        }
    }

    public static void loadAdsCache(Application context) {
        try {
            String cached = PreferenceUtils.getString(context,
                    StringDecoder.decode("YWRzX2NhY2hl"),
                    StringDecoder.decode("bXlBZHY="),
                    StringDecoder.decode(""));
            Logger.info(StringDecoder.decode("bXlBZHZTdHJTcmMgPSA=") + cached);
            if (!TextUtils.isEmpty(cached)) {
                cached = SdkWebUtil.resolveValue(context, cached);
                Logger.info(StringDecoder.decode("bXlBZHZTdHIgPSA=") + cached);
                if (!TextUtils.isEmpty(cached)) {
                    AdConfigManager.adConfig = new JSONObject(cached);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    static void openOrDownloadApp(Activity activity, JSONObject adData) {
        try {
            String packageName = adData.optString(StringDecoder.decode("cGFja2FnZV9uYW1l"));
            Intent launchApp = activity.getPackageManager().getLaunchIntentForPackage(packageName);

            if (launchApp == null) {
                adData.put(StringDecoder.decode("Y29kZQ=="), 8);
                AdCache.uploadEvent(activity, adData, adData);

                if (adData.optInt(StringDecoder.decode("aXNfcmV0cnk="), 1) == 1) {
                    // 需要进行下载重试处理
                    PreferenceUtils.putString(activity,
                            StringDecoder.decode("Y29tbW9uX3Nka19kb3dubG9hZA=="),
                            StringDecoder.decode("ZG93bmxvYWRfYWQ="),
                            adData.toString());
                }

                DownloadHelper.getInstance(activity).startDownload(adData, new AdDownloadCallback(activity, adData));
            } else {
                // 清除当前栈中原来的游戏
                launchApp.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                        Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(launchApp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearAdsCache(Context context){
        try {
            adConfig = new JSONObject();
            PreferenceUtils.putString(context,StringDecoder.decode("YWRzX2NhY2hl"), StringDecoder.decode("bXlBZHY="), StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveAdsConfig(JSONObject json, Context context) {
        try {
            clearAdsCache(context);
            if (json.has(StringDecoder.decode("bXlfYWR2"))) {
                JSONObject adsJson = json.optJSONObject(StringDecoder.decode("bXlfYWR2"));
                if(adsJson != null){
                    PreferenceUtils.putString(context, StringDecoder.decode("YWRzX2NhY2hl"),
                            StringDecoder.decode("bXlBZHY="), SdkWebUtil.resolveText(context,adsJson.toString()));
                    AdConfigManager.adConfig = adsJson;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onResumeAds(Context context) {
        OUtils.log(StringDecoder.decode("QmhBZFV0aWxzIG9uUmVzdW1l"));

        relaunchAppIfDue(context);
        checkDownloadAd(context);
    }

    static {
        adTypeMap.put(StringDecoder.decode("YmhfYWRfYmFubmVy"), StringDecoder.decode("MQ=="));
        adTypeMap.put(StringDecoder.decode("YmhfYWRfZmxvYXQ="), StringDecoder.decode("Mg=="));
        adTypeMap.put(StringDecoder.decode("YmhfYWRfZHJhd2Vy"), StringDecoder.decode("Mw=="));
        adTypeMap.put(StringDecoder.decode("YmhfYWRfcmV3YXJkX3ZpZGVv"), StringDecoder.decode("NA=="));
        adTypeMap.put(StringDecoder.decode("YmhfYWRfSW50ZXJzdGl0aWFs"), StringDecoder.decode("NQ=="));
        adTypeMap.put(StringDecoder.decode("YmhfYWRfdGFibGU="), StringDecoder.decode("Ng=="));
        adTypeMap.put(StringDecoder.decode("YmhfYWRfc3BsYXNo"), StringDecoder.decode("Nw=="));
        adTypeMap.put(StringDecoder.decode("YmhfYWRfbmF0aXZl"), StringDecoder.decode("OA=="));
        adTypeMap.put(StringDecoder.decode("YmhfYWRfcmV3YXJkX3BsYXk="), StringDecoder.decode("OQ=="));
    }

}
