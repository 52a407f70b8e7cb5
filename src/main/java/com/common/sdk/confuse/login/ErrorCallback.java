package com.common.sdk.confuse.login;

import com.common.sdk.open.interfaces.CommonCallback;
import com.common.sdk.open.utils.OUtils;

import org.json.JSONObject;

/**
 * 解析结果出错时，PlayTimeHelper 处理完成后回调失败结果。
 */
class ErrorCallback implements CommonCallback {

    final LoginFlowCallback flow;

    ErrorCallback(LoginFlowCallback flow) {
        this.flow = flow;
    }

    @Override
    public void callback(JSONObject obj) {
        OUtils.callback(flow.callback, 2);
    }
}
