/*
 * Stands in for OkGo 2.x's com.lzy.okgo.callback.StringCallback (shaded), which no registry
 * serves: the response body as a string.
 */
package com.common.sdk.open.http.okgo.callback;

import okhttp3.Response;

public abstract class StringCallback extends AbsCallback<String> {
    @Override
    public String convertSuccess(Response response) throws Exception {
        String s = response.body().string();
        response.close();
        return s;
    }
}
