package com.common.sdk.m.confuse.dialog;

import com.common.sdk.framework.interfaces.ResultCallback;
import com.common.sdk.open.utils.C;

class TipsResultCallback implements ResultCallback {
    final TipsCheckCallback owner;

    TipsResultCallback(TipsCheckCallback parent) {
        owner = parent;
    }

    @Override
    public void onFail(String reason) {
        owner.callback.onFail(C.o(""));
    }

    @Override
    public void onSuccess() {
        owner.callback.onFail(C.o(""));
    }
}
