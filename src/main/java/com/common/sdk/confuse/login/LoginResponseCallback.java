package com.common.sdk.confuse.login;

import android.content.Context;

import com.common.sdk.framework.http.HttpCallBack;
import com.common.sdk.framework.interfaces.DialogCallback;
import com.common.sdk.m.utils.SdkLog;
import com.common.sdk.open.utils.C;

import org.json.JSONObject;

/**
 * login 流程中 HTTP 请求的回调。
 * 解析返回的配置，决定展示认证网页、退出提示或直接回调失败。
 */
final class LoginResponseCallback implements HttpCallBack {

    final Context context;
    final DialogCallback callback;

    LoginResponseCallback(Context context, DialogCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onFail(int code, String errorMsg) {
        SdkLog.warn(C.o("Y29kZSA9IA==") + code + C.o("IGVycm9yTXNnID0g") + errorMsg);
        callback.onFail(C.o("ZXJyb3I="));
    }

    @Override
    public void onSuccess(String content) {
        SdkLog.warn(C.o("Y29udGVudCA9IA==") + content);
        try {
            JSONObject obj = new JSONObject(content);
            int rcode = obj.optInt(C.o("Y29kZQ=="));
            if (rcode == 200) {
                JSONObject data = obj.optJSONObject(C.o("ZGF0YQ=="));
                if (data == null) {
                    return;
                }
                boolean needAuth = data.optBoolean(C.o("bmVlZF9hdXRo"), false);
                boolean isTip = data.optBoolean(C.o("Y2FuX2JhY2s="), false);
                boolean isTransparent = data.optBoolean(C.o("aXNfdHJhbnNwYXJlbnQ="), true);
                int delay = data.optInt(C.o("ZGVsYXk="), 0);
                boolean enterGame = data.optBoolean(C.o("ZW50ZXJfZ2FtZQ=="), true);
                String tips = data.optString(C.o("bXNn"), C.o(""));
                if (needAuth) {
                    if (delay > 0) {
                        // 延迟显示认证网页，delay 单位为分钟
                        AuthHelper.mainHandler.removeMessages(0);
                        AuthHelper.mainHandler.postDelayed(new DelayedAuthTask(this, isTip, isTransparent), delay * 1000 * 60);
                        if (!enterGame) {
                            AuthHelper.showExitTips(context, tips);
                        } else {
                            callback.onFail(C.o("dW5uZWVk"));
                        }
                    } else {
                        AuthHelper.showAuthDialog(context, isTip, isTransparent, callback);
                    }
                } else if (!enterGame) {
                    AuthHelper.showExitTips(context, tips);
                } else {
                    callback.onFail(C.o("dW5uZWVk"));
                }
                HeartbeatManager.handleHeartbeatConfig(context, data);
            } else {
                callback.onFail(C.o("dW5uZWVk"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFail(C.o("ZXJyb3I="));
        }
    }
}
