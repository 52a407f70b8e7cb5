package com.common.sdk.platform.controller;

import android.content.Context;
import android.text.TextUtils;

import com.common.sdk.m.CommonSdk;
import com.common.sdk.m.CommonSdkCallback;
import com.common.sdk.m.confuse.bridge.UmengBridge;
import com.common.sdk.app.http.ApiConfig;
import com.common.sdk.app.http.HttpManager;
import com.common.sdk.app.http.HttpResponseHandler;
import com.common.sdk.open.interfaces.CommonCallback;
import com.common.sdk.open.utils.StringDecoder;

import org.json.JSONObject;

class InitCallback implements CommonCallback {
    final MsdkController owner;

    final Context context;

    final String gameKey;

    final CommonSdkCallback callback;

    InitCallback(MsdkController param1MsdkController, Context param1Context, String param1String, CommonSdkCallback param1CommonSdkCallback) {
        this.owner = param1MsdkController;
        this.context = param1Context;
        this.gameKey = param1String;
        this.callback = param1CommonSdkCallback;
    }

    public void callback(JSONObject param1JSONObject) {
        this.owner.loadConfig(this.context, this.gameKey);
        if (TextUtils.isEmpty(ApiConfig.baseUrl)) {
            this.callback.onInitFail(StringDecoder.decode("aG9zdCBpcyBlbXB0eQ=="));
        } else {
            this.owner.httpManager = new HttpManager(this.owner.context);
            this.owner.httpHelper = new HttpResponseHandler(this.owner.context);
            this.owner.platformLog = new PlatformLogCore(this.owner.context);
            this.owner.setInitCallback(this.callback);
            UmengBridge.onActivityCreate(this.context);
            try {
                CommonSdk.getPlatform().prePermission(this.owner.context);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            this.owner.checkPermissions();
        }
    }
}
