package com.common.sdk.m.confuse.dialog2;

import com.common.sdk.framework.http.HttpCallBack;
import com.common.sdk.open.utils.C;

import org.json.JSONObject;

class VisitorLoginCallback implements HttpCallBack {

    final VisitorAuthCallback owner;

    VisitorLoginCallback(VisitorAuthCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFail(int errCode, String msg) {
        LoginHelper.showToast(owner.context, msg);
    }

    @Override
    public void onSuccess(String data) {
        // 在返回数据中补充登录类型
        try {
            JSONObject result = new JSONObject(data);
            JSONObject dataValue = result.optJSONObject(C.o("ZGF0YQ=="));
            if (dataValue != null) {
                dataValue.put(C.o("bG9naW5UeXBl"), C.o("dmlzaXRvcg=="));

                data = result.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        owner.presenter.getLoader().login(
                data,
                C.o(""),
                false,
                false,
                owner.presenter.getListener()
        );
    }
}
