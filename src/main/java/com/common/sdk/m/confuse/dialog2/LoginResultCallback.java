package com.common.sdk.m.confuse.dialog2;

import android.app.Activity;
import android.text.TextUtils;

import com.common.sdk.app.http.MReqPublic;
import com.common.sdk.open.interfaces.CommonCallback;
import com.common.sdk.open.utils.C;
import com.common.sdk.open.utils.OUtils;

import org.json.JSONObject;

final class LoginResultCallback implements CommonCallback {

    final Activity activity;
    final LoginDialog callback;

    LoginResultCallback(Activity activity, LoginDialog callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void callback(JSONObject result) {
        OUtils.log(C.o("d3hMb2dpbiByZXN1bHQgPSA=") + result.toString());
        MReqPublic.report2Server(activity, C.o("c2RrX3d4X2F1dGhfY2FsbGJhY2s="), result);
        int errCode = result.optInt(C.o("ZXJyQ29kZQ=="), -5);
        int respType = result.optInt(C.o("cmVzcFR5cGU="));
        String wxCode = result.optString(C.o("d3hDb2Rl"));
        if (errCode == 0 && respType == 1 && !TextUtils.isEmpty(wxCode)) {
            // 已拿到code, 请求微信授权登录
            LoginHelper.requestWechatLogin(activity, wxCode, callback);
        } else if (errCode == -2) {
            LoginHelper.showToast(activity, C.o("5Y+W5raI55m75b2V"));
        } else if (errCode == -4) {
            LoginHelper.showToast(activity, C.o("5o6I5p2D5ouS5o6l"));
        } else {
            LoginHelper.showToast(activity, C.o("55m75b2V5aSx6LSl"));
        }
    }

}
