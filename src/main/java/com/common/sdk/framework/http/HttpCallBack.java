package com.common.sdk.framework.http;

public interface HttpCallBack {
    void onSuccess(String str);

    void onFail(int i, String str);
}
