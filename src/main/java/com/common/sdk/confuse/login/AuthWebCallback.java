package com.common.sdk.confuse.login;

import android.content.Context;
import android.text.TextUtils;

import com.common.sdk.framework.interfaces.DialogCallback;
import com.common.sdk.framework.utils.ToastUtils;
import com.common.sdk.m.confuse.prefs.SdkPrefs;
import com.common.sdk.open.utils.C;

import org.json.JSONObject;

/**
 * 认证网页提交结果的回调处理。
 * 解析响应、保存 token、处理心跳配置或展示退出提示。
 */
final class AuthWebCallback implements DialogCallback {

    final DialogCallback callback;
    final Context context;

    AuthWebCallback(DialogCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onFail(String data) {
        ToastUtils.showToast(context, data);
        AuthHelper.notifyFail(callback, data);
    }

    @Override
    public void onSuccess(String data) {
        try {
            if (TextUtils.isEmpty(data)) {
                AuthHelper.notifyFail(callback, C.o("5pWw5o2u5Li656m6"));
                return;
            }
            JSONObject json = new JSONObject(data);
            int code = json.optInt(C.o("Y29kZQ=="));
            String msg = json.optString(C.o("bXNn"));
            if (code != 200) {
                AuthHelper.notifyFail(callback, msg);
                return;
            }
            JSONObject jsonData = json.optJSONObject(C.o("ZGF0YQ=="));
            if (jsonData == null) {
                AuthHelper.notifyFail(callback, C.o("5pWw5o2u5Li656m6"));
                return;
            }
            boolean enterGame = jsonData.optBoolean(C.o("ZW50ZXJfZ2FtZQ=="), true);
            if (!enterGame) {
                String tips = jsonData.optString(C.o("ZXJyb3JfbXNn"), C.o(""));
                AuthHelper.showExitTips(context, tips);
                return;
            }
            // 保存 token
            String token = jsonData.optString(C.o("YWNjZXNzX3Rva2Vu"));
            SdkPrefs.setUserToken(context, token);
            // 处理心跳配置
            HeartbeatManager.handleHeartbeatConfig(context, jsonData);
            if (callback != null) {
                callback.onSuccess(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AuthHelper.notifyFail(callback, C.o("5pWw5o2u6Kej5p6Q6ZSZ6K+v"));
        }
    }
}
