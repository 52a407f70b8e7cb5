package com.common.sdk.m.confuse.bridge;

import android.app.Activity;

import com.common.sdk.m.CommonSdk;
import com.common.sdk.platform.controller.PlatformLogCore;
import com.common.sdk.open.interfaces.AdCallback;
import com.common.sdk.open.utils.OUtils;
import com.common.sdk.open.utils.StringDecoder;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

final class ChannelCallbackWrapper implements AdCallback {

    final Activity activity;
    final JSONObject config;
    final AdCallback callback;
    Set<Integer> reportedCodes;

    ChannelCallbackWrapper(Activity activity, JSONObject config, AdCallback callback) {
        this.activity = activity;
        this.config = config;
        this.callback = callback;
        this.reportedCodes = new HashSet<>();
    }

    @Override
    public void callback(JSONObject result) {
        int code = result.optInt(StringDecoder.decode("Y29kZQ=="));
        if (this.reportedCodes.contains(code)) {
            OUtils.log(StringDecoder.decode("YWxyZWFkeSBjYWxsYmFjayBjb2RlID0g") + code);
            return;
        }
        this.reportedCodes.add(code);

        AdCache.uploadEvent(this.activity, this.config, result);

        if (!AdCache.uploadCodes.contains(code)) {
            // 不在 uploadCodes 中的回调转发给调用方
            OUtils.log(StringDecoder.decode("bm90IG5lZWQgY2FsbGJhY2sgY29kZSA9IA==") + code);
            this.callback.callback(result);
        }

        // 激励奖励-平台
        if (code == 7) {
            PlatformLogCore platformLog = CommonSdk.getInstance().delegate.getPlatformLog();
            if (platformLog != null) {
                platformLog.LogRewarded();
            }
        }
    }
}
