package com.common.sdk.app.http;

import com.common.sdk.framework.http.HttpCallBack;
import com.common.sdk.framework.interfaces.ResultCallback;

import org.json.JSONObject;

class LoginResultCallback implements ResultCallback {
    final HttpResponseHandler owner;

    final JSONObject object;

    final HttpCallBack back;

    LoginResultCallback(HttpResponseHandler param1HttpResponseHandler, JSONObject param1JSONObject, HttpCallBack param1HttpCallBack) {
        this.owner = param1HttpResponseHandler;
        this.object = param1JSONObject;
        this.back = param1HttpCallBack;
    }

    public void onFail(String param1String) {
        this.owner.handleUpdate(this.object, this.back);
    }

    public void onSuccess() {
        this.owner.handleUpdate(this.object, this.back);
    }
}
