package com.common.sdk.platform.controller;

import android.content.Context;

import com.common.sdk.framework.interfaces.ResultCallback;

import java.util.HashMap;

class ServerSelectDialogCallback implements ResultCallback {
    final Context context;
    final HashMap payInfo;
    final MsdkController controller;

    ServerSelectDialogCallback(MsdkController controller, Context context, HashMap hashMap) {
        this.controller = controller;
        this.context = context;
        this.payInfo = hashMap;
    }

    @Override // com.common.sdk.framework.interfaces.ResultCallback
    public void onSuccess() {
        this.controller.validateAndPay(this.context, this.payInfo);
    }

    @Override // com.common.sdk.framework.interfaces.ResultCallback
    public void onFail(String msg) {
    }
}
