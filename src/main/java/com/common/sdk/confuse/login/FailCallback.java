package com.common.sdk.confuse.login;

import com.common.sdk.open.interfaces.CommonCallback;
import com.common.sdk.open.utils.OUtils;

import org.json.JSONObject;

/**
 * 登录流程失败时，PlayTimeHelper 处理完成后回调失败结果。
 */
class FailCallback implements CommonCallback {

    final LoginFlowCallback flow;

    FailCallback(LoginFlowCallback flow) {
        this.flow = flow;
    }

    @Override
    public void callback(JSONObject obj) {
        OUtils.callback(flow.callback, 2);
    }
}
