package com.common.sdk.framework.http;

import android.content.Context;

public class HttpRequestClient extends HttpManager {
    public HttpRequestClient(Context context) {
        super(context);
    }
}
