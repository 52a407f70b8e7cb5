package com.common.sdk.m.confuse.login2;

import com.common.sdk.framework.http.HttpCallBack;
import com.common.sdk.confuse.settings.UserSettings;
import com.common.sdk.open.utils.StringDecoder;

import org.json.JSONObject;

/**
 * 登录响应校验成功后继续登录
 */
class LoginInfoCallback implements HttpCallBack {
    final AutoLoginCallback parent;

    LoginInfoCallback(AutoLoginCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFail(int code, String msg) {
        AutoLoginHandler h = parent.parent;
        h.loginSdk.showAccountDialog(SdkImpl.appContext, h.callback);
    }

    @Override
    public void onSuccess(String json) {
        try {
            // 微信登录时在响应数据中补充登录方式字段
            if (UserSettings.isWechatLogin(SdkImpl.appContext)) {
                JSONObject jo = new JSONObject(json);
                JSONObject dataObj = jo.optJSONObject(StringDecoder.decode("ZGF0YQ=="));
                if (dataObj != null) {
                    dataObj.put(StringDecoder.decode("bG9naW5UeXBl"), StringDecoder.decode("d2VjaGF0"));
                    json = jo.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AutoLoginHandler h = parent.parent;
        h.loginSdk.accountApi.login(json, StringDecoder.decode(""), h.autoLogin, true, h.callback);
    }
}
