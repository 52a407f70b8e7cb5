/*
 * Stands in for OkGo 2.x's com.lzy.okgo.callback.AbsCallback (shaded), which no registry serves.
 * The request calls these on the main looper; convertSuccess runs on the OkHttp thread.
 */
package com.common.sdk.open.http.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {
    /** Turns the response into the result; runs off the main thread. */
    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    /** HTTP 404 or >= 500 (response given), or a network failure after the retries (response null). */
    public void onError(Call call, Response response, Exception e) {
    }

    /** Upload progress of the request body. */
    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }
}
