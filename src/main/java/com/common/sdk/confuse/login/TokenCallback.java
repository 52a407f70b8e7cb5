package com.common.sdk.confuse.login;

import com.common.sdk.open.interfaces.CommonCallback;
import com.common.sdk.open.utils.C;
import com.common.sdk.open.utils.OUtils;

import org.json.JSONObject;

/**
 * PlayTimeHelper 处理完成后，回调成功结果和用户 token。
 */
class TokenCallback implements CommonCallback {

    final LoginFlowCallback flow;
    final String userToken;

    TokenCallback(LoginFlowCallback flow, String userToken) {
        this.flow = flow;
        this.userToken = userToken;
    }

    @Override
    public void callback(JSONObject obj) {
        OUtils.callback(flow.callback, 1,
                C.o("YWNjZXNzX3Rva2Vu"), userToken);
    }
}
