package com.common.sdk.platform.controller;

import android.os.Bundle;
import android.text.TextUtils;

import com.common.sdk.framework.utils.JsonUtil;
import com.common.sdk.m.interfaces.MsdkCallback;
import com.common.sdk.m.utils.SdkWebUtil;
import com.common.sdk.open.utils.StringDecoder;

import org.json.JSONObject;

class LoginDialogCallback implements MsdkCallback {
    final LoginHttpCallback httpCallback;

    LoginDialogCallback(LoginHttpCallback httpCallback) {
        this.httpCallback = httpCallback;
    }

    @Override // com.common.sdk.m.interfaces.MsdkCallback
    public void onSuccess(Bundle bundle) {
        String dialogString = bundle.getString(StringDecoder.decode("ZGlhbG9n"));
        if (!TextUtils.isEmpty(dialogString)) {
            try {
                JSONObject dialogJson = new JSONObject(dialogString);
                String url1 = JsonUtil.getStringSafe(dialogJson, StringDecoder.decode("dGFyZ2V0X3VybA=="));
                String touchBackClose = JsonUtil.getStringSafe(dialogJson, StringDecoder.decode("dG91Y2hfYmFja19jbG9zZQ=="));
                boolean touchDismiss = !StringDecoder.decode("Mg==").equals(touchBackClose);
                SdkWebUtil.showWebDialog(this.httpCallback.manager.context, url1, touchDismiss, true, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Bundle result = new Bundle();
        result.putString(StringDecoder.decode("dG9rZW4="), bundle.getString(StringDecoder.decode("dG9rZW4=")));
        result.putString(StringDecoder.decode("Y2NoX2RhdGE="), bundle.getString(StringDecoder.decode("Y2NoX2RhdGE=")));
        result.putBoolean(StringDecoder.decode("aXNfcmVn"), bundle.getBoolean(StringDecoder.decode("aXNfcmVn")));
        this.httpCallback.callback.onSuccess(result);
    }

    @Override // com.common.sdk.m.interfaces.MsdkCallback
    public void onFail(String msg) {
        this.httpCallback.callback.onFail(msg);
    }
}
