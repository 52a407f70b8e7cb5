package com.common.sdk.m.confuse.request;

import com.common.sdk.framework.http.HttpCallBack;
import com.common.sdk.open.utils.C;
import com.common.sdk.open.utils.OUtils;

class LoggingCallback implements HttpCallBack {
    final OrderReporter owner;
    final String tag;
    final HttpCallBack callback;

    LoggingCallback(OrderReporter reporter, String tag, HttpCallBack back) {
        owner = reporter;
        this.tag = tag;
        callback = back;
    }

    @Override
    public void onFail(int status, String reason) {
        OUtils.log(C.o("Y29kZSA9IA==") + status + C.o("IGVycm9yTXNnID0g") + reason);
        if (callback != null) {
            callback.onFail(status, reason);
        }
    }

    @Override
    public void onSuccess(String response) {
        OUtils.log(C.o("YWN0aW9uID0g") + tag + C.o("IGNvbnRlbnQgPSA=") + response);
        if (callback != null) {
            callback.onSuccess(response);
        }
    }
}
