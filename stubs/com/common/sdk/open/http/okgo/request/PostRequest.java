/*
 * Stands in for OkGo 2.x's com.lzy.okgo.request.PostRequest (shaded), which no registry serves:
 * a POST of the params as a UTF-8 application/x-www-form-urlencoded form, reporting the upload
 * progress to the callback's upProgress on the main looper.
 */
package com.common.sdk.open.http.okgo.request;


import com.common.sdk.open.http.okgo.OkGo;
import com.common.sdk.open.http.okgo.callback.AbsCallback;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class PostRequest extends BaseRequest<PostRequest> {
    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected Request generateRequest(AbsCallback<?> callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.urlParamsMap.entrySet()) {
            form.add(param.getKey(), param.getValue());
        }
        RequestBody body = form.build();
        if (callback != null) {
            body = new ProgressRequestBody(body, callback);
        }
        return requestBuilder(HttpUrl.get(url)).post(body).build();
    }

    /** The wrapped body, counting what is written and posting upProgress at most every 200 ms and at the end. */
    static class ProgressRequestBody extends RequestBody {
        private final RequestBody delegate;
        private final AbsCallback<?> callback;

        ProgressRequestBody(RequestBody delegate, AbsCallback<?> callback) {
            this.delegate = delegate;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private final long start = System.nanoTime() / 1000000;
                private long lastReport;
                private long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    long now = System.nanoTime() / 1000000;
                    if (now - lastReport >= 200 || written == total) {
                        lastReport = now;
                        final long current = written;
                        final float progress = total > 0 ? current * 1.0f / total : 0;
                        final long speed = current * 1000 / Math.max(1, now - start);
                        OkGo.getInstance().getDelivery().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.upProgress(current, total, progress, speed);
                            }
                        });
                    }
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }
}
