package com.common.sdk.m.confuse.bridge;

import com.common.sdk.open.utils.OUtils;
import com.common.sdk.open.utils.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

class JsCallbackTask implements Runnable {

    final SceneJsInterface ji;
    final String jsonStr;

    JsCallbackTask(SceneJsInterface ji, String jsonStr) {
        this.ji = ji;
        this.jsonStr = jsonStr;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(jsonStr);
            // 关闭dialog
            if (StringDecoder.decode("MQ==").equals(json.optString(StringDecoder.decode("Y2xvc2U="), StringDecoder.decode("MQ==")))) {
                ji.dialog.closeDialog();
            }
            OUtils.callback(ji.callback, 1, StringDecoder.decode("YXJnc19iaF9nYW1lX2FkX3BhcmFtcw=="), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
