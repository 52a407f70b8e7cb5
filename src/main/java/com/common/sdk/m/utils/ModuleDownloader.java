package com.common.sdk.m.utils;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.common.sdk.open.main.OpenDownloadUtils;
import com.common.sdk.open.utils.OUtils;
import com.common.sdk.open.utils.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class ModuleDownloader {
    // sdk 模块列表键值
    public static final String sdkModulesKey = StringDecoder.decode("c2RrTW9kdWxlcw==");
    // sdk 日志前缀
    public static final String logPrefix = StringDecoder.decode("TW9kdWxlVXRpbHMt");
    // sdk preferences 下载模块缓存信息键值
    public static final String cacheKey = StringDecoder.decode("Y29tbW9uX3Nka19tb2R1bGVz");

    /**
     * 下载模块sdk
     *
     * @param context 上下文
     * @param dataStr 服务端返回的 JSON 字符串
     */
    public static void downloadModules(Context context, String dataStr) {
        try {
            JSONObject responseObject = new JSONObject(dataStr);
            int responseCode = responseObject.optInt(StringDecoder.decode("Y29kZQ=="));
            JSONObject data = responseObject.optJSONObject(StringDecoder.decode("ZGF0YQ=="));
            if (responseCode == 200 && data != null) {
                if (data.has(StringDecoder.decode("c2RrTW9kdWxlcw=="))) {
                    JSONArray modules = data.getJSONArray(StringDecoder.decode("c2RrTW9kdWxlcw=="));
                    ModuleCacheHandler moduleCacheHandler = new ModuleCacheHandler(Looper.getMainLooper(), modules, context);
                    // 选择下载模块
                    for (int i = 0; i < modules.length(); i++) {
                        try {
                            JSONObject moduleObject = modules.optJSONObject(i);
                            String moduleUrl = moduleObject.optString(StringDecoder.decode("dXJs"));
                            if (TextUtils.isEmpty(moduleUrl)) {
                                OUtils.log(StringDecoder.decode("TW9kdWxlVXRpbHMtbW9kdWxlVXJsIGlzIGVtcHR5"));
                                continue;
                            }
                            OpenDownloadUtils.getInstance().download(
                                    moduleUrl,
                                    new ModuleDownloadCallback(moduleCacheHandler, i));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    OUtils.log(StringDecoder.decode("TW9kdWxlVXRpbHMtbm90IHNkayBtb2R1bGU="));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
