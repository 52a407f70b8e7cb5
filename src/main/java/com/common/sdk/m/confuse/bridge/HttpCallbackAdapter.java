package com.common.sdk.m.confuse.bridge;

import com.common.sdk.framework.http.HttpCallBack;
import com.common.sdk.open.interfaces.CommonCallback;
import com.common.sdk.open.utils.OUtils;
import com.common.sdk.open.utils.StringDecoder;

import org.json.JSONObject;

final class HttpCallbackAdapter implements HttpCallBack {

    final CommonCallback callback;

    HttpCallbackAdapter(CommonCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFail(int i, String s) {
        OUtils.callback(callback, 2, s);
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject json = new JSONObject(response);
            int code = json.getInt(StringDecoder.decode("Y29kZQ=="));
            String msg = json.getString(StringDecoder.decode("bXNn"));

            if (code == 200) {
                OUtils.callback(callback, 1);
            } else {
                OUtils.callback(callback, 2, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            OUtils.callback(callback, 2, StringDecoder.decode("5pWw5o2u6Kej5p6Q6ZSZ6K+v"));
        }
    }
}
