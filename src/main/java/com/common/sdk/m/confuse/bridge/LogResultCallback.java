package com.common.sdk.m.confuse.bridge;

import com.common.sdk.m.utils.SdkLog;
import com.common.sdk.open.interfaces.CommonCallback;
import com.common.sdk.open.utils.StringDecoder;

import org.json.JSONObject;

final class LogResultCallback implements CommonCallback {
    @Override
    public void callback(JSONObject json) {
        try {
            // 回调结果
            SdkLog.warn(StringDecoder.decode("QmhHYW1lVjJNb2R1bGUuY2FsbGJhY2sucmVzdWx0ID0g") + json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
