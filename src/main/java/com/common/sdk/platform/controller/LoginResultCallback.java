package com.common.sdk.platform.controller;

import android.os.Bundle;
import android.text.TextUtils;

import com.common.sdk.m.CommonSdkCallback;
import com.common.sdk.open.interfaces.CommonCallback;
import com.common.sdk.open.utils.StringDecoder;

import org.json.JSONObject;

class LoginResultCallback implements CommonCallback {
    final MsdkController controller;
    final Bundle bundle;
    final boolean isSwitch;
    final CommonSdkCallback callback;

    LoginResultCallback(MsdkController controller, Bundle bundle, boolean isSwitch, CommonSdkCallback callback) {
        this.controller = controller;
        this.bundle = bundle;
        this.isSwitch = isSwitch;
        this.callback = callback;
    }

    @Override
    public void callback(JSONObject jSONObject) {
        try {
            String optString = jSONObject.optString(StringDecoder.decode("YWNjZXNzX3Rva2Vu"));
            if (jSONObject.optInt(StringDecoder.decode("Y29kZQ==")) == 1 && !TextUtils.isEmpty(optString)) {
                this.bundle.putString(StringDecoder.decode("dG9rZW4="), optString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (this.isSwitch) {
            this.controller.logInfo(StringDecoder.decode("Y2FsbGJhY2sub25Vc2VyU3dpdGNoU3VjY2VzcyBidW5kbGUgPSA=") + this.bundle);
            this.callback.onUserSwitchSuccess(this.bundle);
            return;
        }
        this.controller.logInfo(StringDecoder.decode("Y2FsbGJhY2sub25Mb2dpblN1Y2Nlc3MgYnVuZGxlID0g") + this.bundle);
        this.callback.onLoginSuccess(this.bundle);
    }
}
