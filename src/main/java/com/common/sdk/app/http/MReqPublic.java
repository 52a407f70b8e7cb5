package com.common.sdk.app.http;

import android.content.Context;
import android.os.Bundle;

import com.common.sdk.framework.http.HttpCallBack;
import com.common.sdk.framework.http.HttpRequest;
import com.common.sdk.framework.http.HttpRequestClient;
import com.common.sdk.framework.utils.RequestParamsBuilder;
import com.common.sdk.m.confuse.prefs.SdkPrefs;
import com.common.sdk.m.confuse.request.OrderReporter;
import com.common.sdk.m.utils.SdkLog;
import com.common.sdk.m.utils.SessionInfo;
import com.common.sdk.open.utils.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MReqPublic {
    public static void mLogin(Context context, String param, HttpCallBack callback, boolean isFy) {
        HttpManager httpManager = new HttpManager(context);
        httpManager.loginWithPartnerData(param, callback, isFy);
    }

    public static void orderCallback(Context context, String order) {
    }

    public static void report2Server(Context context, String action, Map<String, String> data) {
        report2Server(context, action, data, null);
    }

    public static void request(Context context, String method, String url, HashMap<String, String> params,
                               HttpCallBack httpCallBack) {

        HttpRequest request = new HttpRequest();
        request.setUrl(url);
        request.setParams(RequestParamsBuilder.addLightParams(context, params));
        request.setShowDialog(false);
        request.setMessage(StringDecoder.decode(""));
        HttpRequestClient httpClient = new HttpRequestClient(context);
        httpClient.setLogEnabled(SdkLog.enabled);
        if (StringDecoder.decode("UE9TVA==").equals(method)) {
            httpClient.post2(request, httpCallBack);
        } else {
            httpClient.get2(request, httpCallBack);
        }
    }

    public static void requestCommon(Context context, String method, String url, HashMap<String, String> params,
                                     HttpCallBack httpCallBack) {

        HttpRequest request = new HttpRequest();
        request.setUrl(url);
        request.setParams(RequestParamsBuilder.addFullParams(context, params));
        request.setShowDialog(false);
        request.setMessage(StringDecoder.decode(""));
        HttpRequestClient httpClient = new HttpRequestClient(context);
        httpClient.setLogEnabled(SdkLog.enabled);
        if (StringDecoder.decode("UE9TVA==").equals(method)) {
            httpClient.post2(request, httpCallBack);
        } else {
            httpClient.get2(request, httpCallBack);
        }
    }

    public static void requestFree(Context context, String method, String url, HashMap<String, String> params,
                                   HttpCallBack httpCallBack) {
        HttpRequest request = new HttpRequest();
        request.setUrl(url);
        request.setParams(RequestParamsBuilder.signParams(context, params));
        request.setShowDialog(false);
        request.setMessage(StringDecoder.decode(""));
        HttpRequestClient httpClient = new HttpRequestClient(context);
        httpClient.setLogEnabled(SdkLog.enabled);
        if (StringDecoder.decode("UE9TVA==").equals(method)) {
            httpClient.post2(request, httpCallBack);
        } else {
            httpClient.get2(request, httpCallBack);
        }
    }

    public static void orderList(Context context) {
    }

    public static void report2Server(Context context, String action, Map<String, String> data,
                                     HttpCallBack httpCallBack) {

        try {
            JSONObject jSONObject = new JSONObject();
            if (data != null) {
                for (String str : data.keySet()) {
                    try {
                        jSONObject.put(str, data.get(str));
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }
            jSONObject.put(StringDecoder.decode("cnVuX2lk"), SessionInfo.sessionId);
            jSONObject.put(StringDecoder.decode("dW5hbWU="), SdkPrefs.getUserName(context));
            jSONObject.put(StringDecoder.decode("c2RrX3Zlcg=="), SdkPrefs.getSdkVersion(context));
            report2Server(context, action, jSONObject, httpCallBack);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public static void report2Server(Context context, String action, Bundle extraBundle) {
        report2Server(context, action, extraBundle, null);
    }

    public static void report2Server(Context context, String action, String data) {
        report2Server(context, action, data, null);
    }

    public static void report2Server(Context context, String action, String data, HttpCallBack httpCallBack) {
        try {
            report2Server(context, action, new JSONObject(data), httpCallBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void report2Server(Context context, String action, JSONObject data) {
        report2Server(context, action, data, null);
    }

    public static void report2Server(Context context, String action, JSONObject params, HttpCallBack callback) {
        try {
            String content = StringDecoder.decode("");
            String orderId = StringDecoder.decode("");
            String extra = StringDecoder.decode("");
            try {
                orderId = params.optString(StringDecoder.decode("b3JkZXJfbm9fbQ=="));
                params.remove(StringDecoder.decode("b3JkZXJfbm9fbQ=="));
                params.optString(StringDecoder.decode("dW5hbWU="));
                params.remove(StringDecoder.decode("dW5hbWU="));
                params.optString(StringDecoder.decode("c2RrX3Zlcg=="));
                params.remove(StringDecoder.decode("c2RrX3Zlcg=="));
                params.optString(StringDecoder.decode("cnVuX2lk"));
                params.remove(StringDecoder.decode("cnVuX2lk"));
                extra = params.optString(StringDecoder.decode("ZXh0cmE="));
                params.remove(StringDecoder.decode("ZXh0cmE="));
                content = params.toString();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            OrderReporter.getInstance().sendOrderRequest(action, orderId, content, extra, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void report2Server(Context context, String action, Bundle bundle, HttpCallBack httpCallBack) {
        try {
            JSONObject jSONObject = new JSONObject();
            if (bundle != null) {
                for (String str : bundle.keySet()) {
                    try {
                        jSONObject.put(str, bundle.get(str));
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }
            jSONObject.put(StringDecoder.decode("cnVuX2lk"), SessionInfo.sessionId);
            jSONObject.put(StringDecoder.decode("dW5hbWU="), SdkPrefs.getUserName(context));
            jSONObject.put(StringDecoder.decode("c2RrX3Zlcg=="), SdkPrefs.getSdkVersion(context));
            report2Server(context, action, jSONObject, httpCallBack);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
