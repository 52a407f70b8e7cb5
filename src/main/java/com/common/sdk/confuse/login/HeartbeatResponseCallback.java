package com.common.sdk.confuse.login;

import com.common.sdk.framework.http.HttpCallBack;
import com.common.sdk.m.confuse.dialog.PlayTimeHelper;
import com.common.sdk.m.utils.MViewUtil;
import com.common.sdk.m.utils.SdkLog;
import com.common.sdk.open.utils.C;

import org.json.JSONObject;

/**
 * HTTP 心跳请求的回调处理。
 */
class HeartbeatResponseCallback implements HttpCallBack {

    final HeartbeatManager heartbeat;

    HeartbeatResponseCallback(HeartbeatManager heartbeat) {
        this.heartbeat = heartbeat;
    }

    @Override
    public void onFail(int code, String errorMsg) {
        HeartbeatManager.logAndReport(C.o("Y29kZSA9IA==") + code + C.o("IGVycm9yTXNnID0g") + errorMsg);
    }

    @Override
    public void onSuccess(String content) {
        SdkLog.warn(C.o("Y29udGVudCA9IA==") + content);
        try {
            JSONObject obj = new JSONObject(content);
            String msg = obj.optString(C.o("bXNn"));
            JSONObject data = obj.optJSONObject(C.o("ZGF0YQ=="));
            if (data != null && !data.optBoolean(C.o("ZW50ZXJfZ2FtZQ=="), true)) {
                HeartbeatManager.stop();
                if (PlayTimeHelper.isAntiAddictionOn()) {
                    PlayTimeHelper.showPlayTimeDialog(heartbeat.activity);
                } else {
                    MViewUtil.showTips(heartbeat.activity, msg, new HeartbeatExitCallback(this));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
