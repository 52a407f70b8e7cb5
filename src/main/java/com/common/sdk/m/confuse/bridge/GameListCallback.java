package com.common.sdk.m.confuse.bridge;

import com.common.sdk.framework.http.HttpCallBack;
import com.common.sdk.app.http.ApiConfig;
import com.common.sdk.m.utils.SdkLog;
import com.common.sdk.open.utils.StringDecoder;

import org.json.JSONObject;

final class GameListCallback implements HttpCallBack {
    @Override
    public void onFail(int code, String msg) {
        SdkLog.debug(ApiConfig.adGameConfUrl + StringDecoder.decode("IG9uRmFpbCBjb2RlID0g") + code + StringDecoder.decode("IGVycm9yTXNnID0g") + msg);
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject json = new JSONObject(result);
            if (json.optInt(StringDecoder.decode("Y29kZQ==")) == 200) {
                JSONObject data = json.optJSONObject(StringDecoder.decode("ZGF0YQ=="));
                if (data != null && data.length() > 0) {
                    GameListManager.cachedData = data;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
