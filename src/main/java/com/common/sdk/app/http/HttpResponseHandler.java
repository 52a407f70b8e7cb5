package com.common.sdk.app.http;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.common.sdk.framework.http.HttpCallBack;
import com.common.sdk.framework.utils.JsonUtil;
import com.common.sdk.m.confuse.account.Account;
import com.common.sdk.m.confuse.bridge.AdCache;
import com.common.sdk.m.confuse.bridge.AdConfigManager;
import com.common.sdk.m.confuse.prefs.SdkPrefs;
import com.common.sdk.platform.controller.OrderQueryManager;
import com.common.sdk.platform.controller.UpdateUtils;
import com.common.sdk.m.interfaces.MsdkCallback;
import com.common.sdk.m.model.MConfigManager;
import com.common.sdk.m.utils.SdkLog;
import com.common.sdk.m.utils.SdkWebUtil;
import com.common.sdk.m.utils.SessionInfo;
import com.common.sdk.open.utils.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpResponseHandler {
    private Context context;

    public HttpResponseHandler(Context paramContext) {
        this.context = paramContext;
    }

    public void handleResponse(String paramString, HttpCallBack paramHttpCallBack) {
        try {
            JSONObject jSONObject = new JSONObject(paramString);
            int i = jSONObject.getInt(StringDecoder.decode("Y29kZQ=="));
            String str = jSONObject.optString(StringDecoder.decode("bXNn"));
            if (i == 200) {
                paramHttpCallBack.onSuccess(paramString);
            } else {
                paramHttpCallBack.onFail(i, str);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            paramHttpCallBack.onFail(-1, StringDecoder.decode("5pWw5o2u6Kej5p6Q6ZSZ6K+v"));
        }
    }

    public void handleLogin(String paramString, HttpCallBack paramHttpCallBack) {
        try {
            JSONObject jSONObject1 = new JSONObject(paramString).optJSONObject(StringDecoder.decode("ZGF0YQ=="));
            if (jSONObject1.has(StringDecoder.decode("b3V0X2dlYXI="))) {
                try {
                    JSONArray jSONArray = jSONObject1.optJSONArray(StringDecoder.decode("b3V0X2dlYXI="));
                    if (jSONArray != null) {
                        for (int i = 0; i < jSONArray.length(); i++) {
                            try {
                                float value = Float.parseFloat(jSONArray.optString(i));
                                SessionInfo.progressValues.add(Float.valueOf(value));
                            } catch (Exception earray) {
                                earray.printStackTrace();
                            }
                        }
                    }
                } catch (Exception earray) {
                    earray.printStackTrace();
                }
            }
            JSONObject jSONObject = jSONObject1.optJSONObject(StringDecoder.decode("Y29tbW9u"));
            if (jSONObject != null && jSONObject.has(StringDecoder.decode("ZGV2aWNl"))) {
                String str = jSONObject.optString(StringDecoder.decode("ZGV2aWNl"));
                String str1 = SdkWebUtil.resolveValue(this.context, str);
                SdkLog.verbose(StringDecoder.decode("ZGV2aWNlPQ==") + str1);
                boolean bool = (new JSONObject(str1)).optBoolean(StringDecoder.decode("bG9naW4="), false);
                MConfigManager.setIsNewLogin(this.context, bool);
            }
            if (jSONObject != null && jSONObject.has(StringDecoder.decode("eWs="))) {
                JSONObject jSONObject3 = jSONObject.optJSONObject(StringDecoder.decode("eWs="));
                if (jSONObject3 != null) {
                    SessionInfo.ViewSettings.clickCount = jSONObject3.optInt(StringDecoder.decode("c3RhdGU="), 0);
                    SessionInfo.ViewSettings.maxClicks = jSONObject3.optInt(StringDecoder.decode("dHlwZQ=="), 2);
                    SessionInfo.ViewSettings.defaultText = jSONObject3.optString(StringDecoder.decode("dGl0bGU="), SessionInfo.ViewSettings.defaultText);
                    SessionInfo.ViewSettings.hintMessage = jSONObject3.optString(StringDecoder.decode("cHJvbXB0"), SessionInfo.ViewSettings.hintMessage);
                }
            }
            if (jSONObject != null && jSONObject.has(StringDecoder.decode("aW5pdERpYWxvZw=="))) {
                JSONObject jSONObject2 = jSONObject.optJSONObject(StringDecoder.decode("aW5pdERpYWxvZw=="));
                if (jSONObject2 != null && jSONObject2.optInt(StringDecoder.decode("c3RhdGU=")) == 1) {
                    String str = jSONObject2.optString(StringDecoder.decode("YmFjaw=="));
                    String str1 = jSONObject2.optString(StringDecoder.decode("dXJs"));
                    boolean bool = !StringDecoder.decode("Mg==").equals(str);
                    SdkLog.warn(StringDecoder.decode("5Yid5aeL5YyW5by556qX5piv5ZCm5Y+v6YCA5Ye677ya") + bool);
                    SdkWebUtil.showWebDialog(this.context, str1, bool, true, new LoginResultCallback(this, jSONObject1, paramHttpCallBack));
                } else {
                    handleUpdate(jSONObject1, paramHttpCallBack);
                }
            } else {
                handleUpdate(jSONObject1, paramHttpCallBack);
            }
            OrderQueryManager.getInstance().init((Activity) this.context);
        } catch (Exception exception) {
            exception.printStackTrace();
            paramHttpCallBack.onFail(-1, StringDecoder.decode("5Yid5aeL5YyW5pe25Y+R55Sf6ZSZ6K+v"));
        }
    }

    void handleUpdate(JSONObject paramJSONObject, HttpCallBack paramHttpCallBack) {
        try {
            JSONObject jSONObject = paramJSONObject.optJSONObject(StringDecoder.decode("Y29tbW9u"));
            if (jSONObject != null) {
                jSONObject = jSONObject.optJSONObject(StringDecoder.decode("dXBkYXRl"));
                if (jSONObject != null) {
                    String str1 = jSONObject.optString(StringDecoder.decode("c3RhdGU="));
                    String str2 = jSONObject.optString(StringDecoder.decode("ZGVzYw=="));
                    String str3 = jSONObject.optString(StringDecoder.decode("dXJs"));
                    if (StringDecoder.decode("MQ==").equals(str1)) {
                        UpdateUtils.startUpdateDownload(this.context, true, str2, str3);
                    } else {
                        UpdateUtils.startUpdateDownload(this.context, false, str2, str3);
                        handleInitData(paramJSONObject, paramHttpCallBack);
                    }
                } else {
                    handleInitData(paramJSONObject, paramHttpCallBack);
                }
            } else {
                handleInitData(paramJSONObject, paramHttpCallBack);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            paramHttpCallBack.onFail(-1, StringDecoder.decode("5pu05paw5pWw5o2u6Kej5p6Q5aSx6LSl"));
        }
    }

    private String getString(JSONObject paramJSONObject, String paramString) throws JSONException {
        return JsonUtil.getStringSafe(paramJSONObject, paramString);
    }

    private void handleInitData(JSONObject paramJSONObject, HttpCallBack paramHttpCallBack) {
        try {
            paramJSONObject = paramJSONObject.optJSONObject(StringDecoder.decode("dXJs"));
            SdkPrefs.setInitGameData(this.context, paramJSONObject.toString());
            ApiConfig.parseConfig(paramJSONObject);
            paramHttpCallBack.onSuccess(StringDecoder.decode("5Yid5aeL5YyW5a6M5oiQ"));
        } catch (Exception exception) {
            exception.printStackTrace();
            paramHttpCallBack.onFail(-1, StringDecoder.decode("QVBJ5o6l5Y+j6Kej5p6Q5aSx6LSl"));
        }
    }

    public void handleDataResponse(String paramString) {
        try {
            JSONObject jSONObject = new JSONObject(paramString);
            int i = jSONObject.optInt(StringDecoder.decode("Y29kZQ=="));
            if (i == 200) {
                jSONObject = jSONObject.optJSONObject(StringDecoder.decode("ZGF0YQ=="));
                if (jSONObject != null) {
                    AdCache.parseConfig(jSONObject, this.context);
                    AdConfigManager.saveAdsConfig(jSONObject, this.context);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void handleUserInfo(String paramString, MsdkCallback paramMsdkCallback) {
        try {
            JSONObject jSONObject = getJsonObject(new JSONObject(paramString), StringDecoder.decode("ZGF0YQ=="));
            String str2 = getString(jSONObject, StringDecoder.decode("dWluZm8="));
            str2 = SdkWebUtil.resolveValue(this.context, str2);
            // the decoded user info carries the password, so it is not logged
            JSONObject jSONObject1 = new JSONObject(str2);
            SdkPrefs.setUserId(this.context, getString(jSONObject1, StringDecoder.decode("dWlk")));
            SdkPrefs.setUserName(this.context, getString(jSONObject1, StringDecoder.decode("dW5hbWU=")));
            SdkPrefs.setUserVname(this.context, jSONObject1.optString(StringDecoder.decode("dm5hbWU="), jSONObject1.optString(StringDecoder.decode("dW5hbWU="))));
            SdkPrefs.setUserPassword(this.context, getString(jSONObject1, StringDecoder.decode("cHdk")));
            str2 = getString(jSONObject, StringDecoder.decode("YWNjZXNzX3Rva2Vu"));
            SdkPrefs.setUserToken(this.context, str2);
            Account account = new Account();
            account.setUserName(SdkPrefs.getUserName(this.context));
            account.setUserVname(SdkPrefs.getUserVname(this.context));
            account.setPassword(SdkPrefs.getUserPassword(this.context));
            SdkWebUtil.launchFlow(this.context, account);
            String str1 = getString(jSONObject, StringDecoder.decode("ZGlhbG9n"));
            String str3 = getString(jSONObject, StringDecoder.decode("Y2NoX2RhdGE="));
            boolean bool = false;
            if (jSONObject.optInt(StringDecoder.decode("dHlwZQ==")) == 2) {
                bool = true;
            }
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode("dG9rZW4="), str2);
            bundle.putString(StringDecoder.decode("ZGlhbG9n"), str1);
            bundle.putString(StringDecoder.decode("Y2NoX2RhdGE="), str3);
            bundle.putBoolean(StringDecoder.decode("aXNfcmVn"), bool);
            paramMsdkCallback.onSuccess(bundle);
        } catch (Exception exception) {
            exception.printStackTrace();
            paramMsdkCallback.onFail(StringDecoder.decode("55m75b2V5pe26Kej5p6Q5pWw5o2u5Y+R55Sf6ZSZ6K+vLg=="));
        }
    }

    private JSONObject getJsonObject(JSONObject paramJSONObject, String paramString) throws JSONException {
        return JsonUtil.getJSONObjectSafe(paramJSONObject, paramString);
    }
}
