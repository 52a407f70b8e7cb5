package com.common.sdk.platform.controller;

import android.os.Bundle;

import com.common.sdk.m.interfaces.MsdkCallback;

class MsdkCallbackProxy implements MsdkCallback {
    final MsdkCallback basecallback;
    final MsdkController controller;

    MsdkCallbackProxy(MsdkController controller, MsdkCallback callback) {
        this.controller = controller;
        this.basecallback = callback;
    }

    @Override // com.common.sdk.m.interfaces.MsdkCallback
    public void onSuccess(Bundle bundle) {
        this.basecallback.onSuccess(bundle);
    }

    @Override // com.common.sdk.m.interfaces.MsdkCallback
    public void onFail(String res) {
        this.basecallback.onFail(res);
    }
}
