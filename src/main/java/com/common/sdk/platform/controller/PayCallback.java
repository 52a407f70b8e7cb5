package com.common.sdk.platform.controller;

import android.content.Context;
import android.os.Bundle;

import com.common.sdk.m.interfaces.MsdkCallback;
import com.common.sdk.open.utils.StringDecoder;

import java.util.HashMap;

class PayCallback implements MsdkCallback {
    final MsdkController controller;
    final Context context;
    final HashMap params;

    PayCallback(MsdkController controller, Context context, HashMap hashMap) {
        this.controller = controller;
        this.context = context;
        this.params = hashMap;
    }

    @Override
    public void onFail(String str) {
        this.controller.initCallback.onPayFail(StringDecoder.decode("cGF5X2NhbmNlbA=="));
    }

    @Override
    public void onSuccess(Bundle bundle) {
        this.controller.payWithSecurityCheck(this.context, this.params);
    }
}
