package com.common.sdk.m.confuse.bridge;

import android.app.Activity;

import com.common.sdk.platform.controller.UpdateUtils;
import com.common.sdk.open.interfaces.CommonCallback;
import com.common.sdk.open.utils.StringDecoder;
import com.common.sdk.framework.utils.PreferenceUtils;

import java.io.File;

import org.json.JSONObject;

final class AdDownloadCallback implements CommonCallback {
    final Activity activity;
    final JSONObject params;

    AdDownloadCallback(Activity activity, JSONObject result) {
        this.activity = activity;
        this.params = result;
    }

    @Override
    public void callback(JSONObject result) {
        try {
            PreferenceUtils.putString(activity, StringDecoder.decode("Y29tbW9uX3Nka19kb3dubG9hZA=="), StringDecoder.decode("ZG93bmxvYWRfYWQ="), StringDecoder.decode(""));
            params.put(StringDecoder.decode("Y29kZQ=="), 9);
            AdCache.uploadEvent(activity, params, params);
            AdConfigManager.pendingLaunchConfig = params;
            AdConfigManager.lastLaunchTime = System.currentTimeMillis();
            if (result.optInt(StringDecoder.decode("Y29kZQ==")) == 9) {
                String filePathName = result.optString(StringDecoder.decode("ZmlsZVBhdGg="));
                File outFile = new File(filePathName);
                UpdateUtils.openApkFile(activity, outFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
