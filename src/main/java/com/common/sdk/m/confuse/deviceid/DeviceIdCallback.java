package com.common.sdk.m.confuse.deviceid;

import android.content.Context;

import com.common.sdk.open.interfaces.CommonCallback;
import com.common.sdk.open.utils.StringDecoder;

import org.json.JSONObject;

final class DeviceIdCallback implements CommonCallback {

    final Context context;

    DeviceIdCallback(Context context) {
        this.context = context;
    }

    @Override
    public void callback(JSONObject result) {
        int code = result.optInt(StringDecoder.decode("Y29kZQ=="));
        if (code == 1) {
            String deviceId = result.optString(StringDecoder.decode("ZGV2aWNlSWQ="));
            DeviceIdReporter.uploadDeviceId(context, deviceId);
        }
    }
}
