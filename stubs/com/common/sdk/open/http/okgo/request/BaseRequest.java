/*
 * Stands in for OkGo 2.x's com.lzy.okgo.request.BaseRequest (shaded), which no registry serves.
 * execute() hands the call to okhttp 3.12.13 and follows OkGo's rules: HTTP 404 or >= 500 ->
 * onError(call, response, e); any other answer -> onSuccess(body); an IOException is retried up
 * to OkGo's retry count, then onError(call, null, e). Callbacks run on the main looper.
 */
package com.common.sdk.open.http.okgo.request;

import android.os.Handler;

import com.common.sdk.open.http.okgo.OkGo;
import com.common.sdk.open.http.okgo.callback.AbsCallback;
import com.common.sdk.open.http.okgo.model.HttpParams;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest> {
    protected final String url;
    protected Object tag;
    protected final HttpParams params = new HttpParams();

    protected BaseRequest(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(HttpParams params) {
        if (params != null) {
            this.params.urlParamsMap.putAll(params.urlParamsMap);
        }
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    /** The okhttp request; the upload progress of its body, if any, goes to {@code callback}. */
    protected abstract Request generateRequest(AbsCallback<?> callback);

    public Request generateRequest() {
        return generateRequest(null);
    }

    protected Request.Builder requestBuilder(HttpUrl httpUrl) {
        return new Request.Builder().url(httpUrl).tag(tag);
    }

    /**
     * Only onSuccess, onError and upProgress are called, whereas OkGo 2.x's execute also calls the
     * callback's onBefore before the call and its onAfter after either result.
     */
    public <T> void execute(final AbsCallback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        final Handler delivery = okGo.getDelivery();
        final Request request = generateRequest(callback);
        okGo.getOkHttpClient().newCall(request).enqueue(new Callback() {
            // The retry limit is read from OkGo at each failure, so a later setRetryCount also
            // reaches calls already running, whereas OkGo 2.x copies the count into the request
            // when the request is made.
            private int currentRetryCount;

            @Override
            public void onFailure(final Call call, final IOException e) {
                if (!call.isCanceled() && currentRetryCount < okGo.getRetryCount()) {
                    currentRetryCount++;
                    okGo.getOkHttpClient().newCall(request).enqueue(this);
                    return;
                }
                delivery.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, null, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                int code = response.code();
                if (code == 404 || code >= 500) {
                    response.close();
                    final Exception e = new IllegalStateException("服务器数据异常!");
                    delivery.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(call, response, e);
                        }
                    });
                    return;
                }
                try {
                    final T data = callback.convertSuccess(response);
                    delivery.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(data, call, response);
                        }
                    });
                } catch (final Exception e) {
                    response.close();
                    delivery.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(call, response, e);
                        }
                    });
                }
            }
        });
    }
}
