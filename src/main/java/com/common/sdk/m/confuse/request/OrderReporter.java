package com.common.sdk.m.confuse.request;

import android.content.Context;
import android.text.TextUtils;

import com.common.sdk.framework.http.HttpCallBack;
import com.common.sdk.framework.http.HttpManager;
import com.common.sdk.framework.http.HttpRequest;
import com.common.sdk.framework.utils.CommonUtil;
import com.common.sdk.framework.utils.RequestParamsBuilder;
import com.common.sdk.m.confuse.prefs.SdkPrefs;
import com.common.sdk.confuse.util.Logger;
import com.common.sdk.app.http.ApiConfig;
import com.common.sdk.m.utils.SdkLog;
import com.common.sdk.m.utils.SessionInfo;
import com.common.sdk.open.utils.C;
import com.common.sdk.open.utils.Constants;
import com.common.sdk.open.utils.OUtils;

import java.util.HashMap;

public class OrderReporter {
    private static volatile OrderReporter instance;
    private HttpManager httpClient;
    private Context context;

    private OrderReporter() {
    }

    public static OrderReporter getInstance() {
        if (instance == null) {
            synchronized (OrderReporter.class) {
                if (instance == null) {
                    instance = new OrderReporter();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        httpClient = new HttpManager(context);
        httpClient.setLogEnabled(Logger.debugEnabled || SdkLog.enabled || Constants.isDebug);
    }

    public void sendOrderRequest(String tag, String reference, String payload, String attachment, HttpCallBack callback) {
        try {
            String apiUrl = ApiConfig.runLogUrl;
            if (TextUtils.isEmpty(apiUrl)) {
                OUtils.log(C.o("YXBpIGVtcHR5"));
                if (callback != null) {
                    callback.onFail(404, C.o("dXJs5Li656m6"));
                }
                return;
            }
            HashMap<String, String> paramMap = new HashMap<>();
            paramMap.put(C.o("cGlk"), SdkPrefs.getGamePid(context));
            paramMap.put(C.o("Z2lk"), SdkPrefs.getGameId(context));
            paramMap.put(C.o("bWlk"), SdkPrefs.getGameMid(context));
            paramMap.put(C.o("cF9taWQ="), SdkPrefs.getGamePMid(context));
            paramMap.put(C.o("dW5hbWU="), SdkPrefs.getUserName(context));
            paramMap.put(C.o("bXlfb3JkZXJfbm8="), reference);
            paramMap.put(C.o("cnVuX2lk"), SessionInfo.sessionId);
            paramMap.put(C.o("YWN0aW9u"), tag);
            paramMap.put(C.o("aWRmYQ=="), CommonUtil.getPhoneIMEI(context));
            paramMap.put(C.o("c2RrX3Zlcg=="), SdkPrefs.getSdkVersion(context));
            paramMap.put(C.o("ZGF0YQ=="), payload);
            paramMap.put(C.o("ZXh0cmE="), attachment);
            paramMap.put(C.o("dG0="), C.o("") + System.currentTimeMillis() / 1000L);

            HttpRequest request = new HttpRequest();
            request.setUrl(apiUrl);
            request.setParams(RequestParamsBuilder.signParams(context, paramMap));
            request.setShowDialog(false);
            httpClient.post2(request, new LoggingCallback(this, tag, callback));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
