package com.common.sdk.confuse.login;

import com.common.sdk.framework.http.HttpCallBack;

/**
 * 在 delegate 非空时转发结果的回调包装器，供 requestUserInfo 使用。
 */
final class HttpCallBackWrapper implements HttpCallBack {

    final HttpCallBack delegate;

    HttpCallBackWrapper(HttpCallBack delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFail(int i, String s) {
        if (delegate != null) {
            delegate.onFail(i, s);
        }
    }

    @Override
    public void onSuccess(String s) {
        if (delegate != null) {
            delegate.onSuccess(s);
        }
    }
}
