package com.common.sdk.confuse.login;

import android.app.Activity;
import android.content.Context;

import com.common.sdk.framework.interfaces.DialogCallback;
import com.common.sdk.m.confuse.dialog.PlayTimeHelper;
import com.common.sdk.open.interfaces.CommonCallback;
import com.common.sdk.open.utils.C;
import com.common.sdk.open.utils.OUtils;

import org.json.JSONObject;

/**
 * login 流程的结果回调。
 * 解析出 token 后，视 PlayTimeHelper 的状态直接或经其处理后回调 CommonCallback。
 */
final class LoginFlowCallback implements DialogCallback {

    final Context context;
    final CommonCallback callback;

    LoginFlowCallback(Context context, CommonCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            JSONObject data = jsonObject.optJSONObject(C.o("ZGF0YQ=="));
            String userToken = data.optString(C.o("YWNjZXNzX3Rva2Vu"));
            if (PlayTimeHelper.isAntiAddictionOn()) {
                PlayTimeHelper.verifyLogin((Activity)context, new TokenCallback(this, userToken));
            } else {
                OUtils.callback(callback, 1,
                        C.o("YWNjZXNzX3Rva2Vu"), userToken);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (PlayTimeHelper.isAntiAddictionOn()) {
                PlayTimeHelper.verifyLogin((Activity)context, new ErrorCallback(this));
            } else {
                OUtils.callback(callback, 2);
            }
        }
    }

    @Override
    public void onFail(String content) {
        if (PlayTimeHelper.isAntiAddictionOn()) {
            PlayTimeHelper.verifyLogin((Activity)context, new FailCallback(this));
        } else {
            OUtils.callback(callback, 2);
        }
    }
}
