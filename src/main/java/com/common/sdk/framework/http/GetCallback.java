package com.common.sdk.framework.http;

import com.common.sdk.open.main.OpenHttpUtils;
import com.common.sdk.open.utils.StringDecoder;

class GetCallback implements OpenHttpUtils.OpenCallBack {
    final HttpCallBack callback;
    final HttpManager manager;
    final String method;
    final String url;

    GetCallback(HttpManager manager, String method, String url, HttpCallBack callback) {
        this.manager = manager;
        this.method = method;
        this.url = url;
        this.callback = callback;
    }

    @Override // com.common.sdk.open.main.OpenHttpUtils.OpenCallBack
    public void onFail(int code, String errorMsg) {
        if (this.manager.loadingDialog != null && this.manager.loadingDialog.isShowing()) {
            this.manager.loadingDialog.dismiss();
        }
        HttpManager httpManager = this.manager;
        httpManager.logDebug(StringDecoder.decode("PDw8PDw8PDw8PFs=") + this.method + StringDecoder.decode("XXtGYWlsfTogPiAK") + this.url + StringDecoder.decode("Cg==") + errorMsg);
        this.callback.onFail(code, StringDecoder.decode("572R57uc6K+35rGC5aSx6LSlOg==") + errorMsg);
    }

    @Override // com.common.sdk.open.main.OpenHttpUtils.OpenCallBack
    public void onSuccess(String result) {
        if (this.manager.loadingDialog != null && this.manager.loadingDialog.isShowing()) {
            this.manager.loadingDialog.dismiss();
        }
        HttpManager httpManager = this.manager;
        httpManager.logInfo(StringDecoder.decode("PDw8PDw8PDw8PFs=") + this.method + StringDecoder.decode("XXtTdWNjZXNzfTogPiAK") + this.url + StringDecoder.decode("Cg==") + result);
        this.callback.onSuccess(result);
    }
}
