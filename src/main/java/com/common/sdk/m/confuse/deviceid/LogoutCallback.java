package com.common.sdk.m.confuse.deviceid;

import android.content.Context;

import com.common.sdk.framework.http.HttpCallBack;
import com.common.sdk.m.CommonSdk;
import com.common.sdk.open.utils.OUtils;
import com.common.sdk.open.utils.StringDecoder;

import org.json.JSONObject;

final class LogoutCallback implements HttpCallBack {

    final Context context;

    LogoutCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(String content) {
        OUtils.log(StringDecoder.decode("IGNvbnRlbnQgPSA=") + content);
        try {
            JSONObject jsonObj = new JSONObject(content)
                    .optJSONObject(StringDecoder.decode("ZGF0YQ=="));
            if (jsonObj != null) {
                int device_type = jsonObj.optInt(StringDecoder.decode("ZGV2aWNlX3R5cGU="));
                //挤下线
                if (device_type == 1) {
                    CommonSdk.getInstance().userLogout(context);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(int code, String errorMsg) {
        OUtils.log(StringDecoder.decode("Y29kZSA9IA==") + code + StringDecoder.decode("IGVycm9yTXNnID0g") + errorMsg);
    }
}
