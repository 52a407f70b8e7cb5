package com.common.sdk.platform.controller;

import android.os.Bundle;

import com.common.sdk.m.interfaces.MsdkCallback;

import java.util.HashMap;

class ServerSelectCallback implements MsdkCallback {
    final HashMap serverSelectInfo;
    final MsdkController controller;

    ServerSelectCallback(MsdkController controller, HashMap hashMap) {
        this.controller = controller;
        this.serverSelectInfo = hashMap;
    }

    @Override // com.common.sdk.m.interfaces.MsdkCallback
    public void onSuccess(Bundle bundle) {
        this.controller.platform.serverSelect(this.serverSelectInfo);
    }

    @Override // com.common.sdk.m.interfaces.MsdkCallback
    public void onFail(String res) {
    }
}
