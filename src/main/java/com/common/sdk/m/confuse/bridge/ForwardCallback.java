package com.common.sdk.m.confuse.bridge;

import com.common.sdk.open.interfaces.CommonCallback;
import com.common.sdk.open.utils.OUtils;

import org.json.JSONObject;

final class ForwardCallback implements CommonCallback {
    final CommonCallback callback;

    ForwardCallback(CommonCallback callback) {
        this.callback = callback;
    }

    @Override
    public void callback(JSONObject json) {
        OUtils.callback(callback, 1);
    }
}
