package com.common.sdk.m.confuse.deviceid;

import android.content.Context;
import android.text.TextUtils;

import com.common.sdk.framework.http.HttpManager;
import com.common.sdk.framework.http.HttpRequest;
import com.common.sdk.framework.utils.CommonUtil;
import com.common.sdk.framework.utils.RequestParamsBuilder;
import com.common.sdk.m.confuse.bridge.ShuzilmBridge;
import com.common.sdk.m.confuse.prefs.SdkPrefs;
import com.common.sdk.confuse.util.Logger;
import com.common.sdk.app.http.ApiConfig;
import com.common.sdk.m.utils.SdkLog;
import com.common.sdk.open.utils.AppUtils;
import com.common.sdk.open.utils.Constants;
import com.common.sdk.open.utils.OUtils;
import com.common.sdk.open.utils.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DeviceIdReporter {

    static void uploadDeviceId(Context context, String deviceId) {
        try {
            if (TextUtils.isEmpty(ApiConfig.shieldLogUrl)) {
                OUtils.log(StringDecoder.decode("YXBpIGVtcHR5"));
                return;
            }
            HashMap<String, String> map = new HashMap<>();
            map.put(StringDecoder.decode("ZGlk"), deviceId);
            map.put(StringDecoder.decode("cGtn"), context.getPackageName());
            map.put(StringDecoder.decode("dmVy"), AppUtils.getAppVersionName(context));
            map.put(StringDecoder.decode("aWRmYQ=="), CommonUtil.getPhoneIMEI(context));
            map.put(StringDecoder.decode("YWNjZXNzX3Rva2Vu"), SdkPrefs.getUserToken(context));

            HttpRequest httpRequest = new HttpRequest();
            httpRequest.setUrl(ApiConfig.shieldLogUrl);
            httpRequest.setParams(RequestParamsBuilder.signParams(context, map));
            httpRequest.setShowDialog(false);
            HttpManager httpManager = new HttpManager(context);
            boolean enabled = Logger.debugEnabled || SdkLog.enabled || Constants.isDebug;
            httpManager.setLogEnabled(enabled);
            httpManager.post2(httpRequest, new LogoutCallback(context));
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void requestDeviceId(Context context) {
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode("bWV0aG9k"), StringDecoder.decode("Z2V0UXVlcnlJRA=="));

            ShuzilmBridge.invokeMethod(context, params,
                    new DeviceIdCallback(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
