package com.common.sdk.m.confuse.bridge;

import com.common.sdk.framework.http.HttpCallBack;
import com.common.sdk.app.http.ApiConfig;
import com.common.sdk.m.utils.SdkLog;
import com.common.sdk.open.utils.StringDecoder;

import org.json.JSONObject;

final class AdDataCallBack implements HttpCallBack {
    @Override
    public void onFail(int errorCode, String errorMsg) {
        SdkLog.debug(ApiConfig.adGameConfUrl+ StringDecoder.decode("IG9uRmFpbCBjb2RlID0g") + errorCode + StringDecoder.decode("IGVycm9yTXNnID0g") + errorMsg);
    }

    @Override
    public void onSuccess(String content) {
        try {
            JSONObject json = new JSONObject(content);
            if (json.optInt(StringDecoder.decode("Y29kZQ==")) == 200) {
                JSONObject data = json.optJSONObject(StringDecoder.decode("ZGF0YQ=="));
                if(data != null && data.length() > 0){
                    SceneManager.sceneConfig = data;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
