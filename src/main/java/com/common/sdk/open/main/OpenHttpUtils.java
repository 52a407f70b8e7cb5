package com.common.sdk.open.main;

import android.app.Application;
import android.util.Log;

import com.common.sdk.open.http.OpenHttpParams;
import com.common.sdk.open.http.okgo.OkGo;
import com.common.sdk.open.http.okgo.cache.CacheMode;
import com.common.sdk.open.http.okgo.callback.StringCallback;
import com.common.sdk.open.http.okgo.cookie.store.PersistentCookieStore;
import com.common.sdk.open.http.okgo.model.HttpParams;
import com.common.sdk.open.http.okgo.request.GetRequest;
import com.common.sdk.open.http.okgo.request.PostRequest;
import okhttp3.Call;
import okhttp3.Response;
import com.common.sdk.open.utils.StringDecoder;

import java.io.File;
import java.util.Map;
import java.util.logging.Level;

public class OpenHttpUtils {
    public final int CODE_ERROR_DEFAULT = 0;
    public final String STRING_ERROR_DEFAULT = StringDecoder.decode("UmVxdWVzdCBGYWlsOk5vdCBIdHRwRXhjZXB0aW9uIQ==");
    public final String STRING_ERROR_HTTP = StringDecoder.decode("SHR0cCBFcnJvciE=");
    private static OpenHttpUtils instance;

    private OpenHttpUtils() {
        printLog(StringDecoder.decode("5Yid5aeL5YyW"));
    }

    public static OpenHttpUtils getInstance() {
        if (instance == null) {
            synchronized (OpenHttpUtils.class) {
                if (instance == null) {
                    instance = new OpenHttpUtils();
                }
            }
        }
        return instance;
    }


    public void init(Application context) {
        OkGo.init(context);
        try {
            OkGo.getInstance()
                    .debug(StringDecoder.decode("T3Blbkh0dHBVdGlscw=="), Level.INFO, false)
                    .setConnectTimeout(60000)
                    .setReadTimeOut(60000)
                    .setWriteTimeOut(60000)
                    .setCacheMode(CacheMode.NO_CACHE)
                    .setCacheTime(-1)
                    .setRetryCount(3)
                    .setCookieStore(new PersistentCookieStore())
                    .setCertificates();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reset(OpenHttpParams params) {
        if (params != null) {
            OkGo.getInstance()
                    .debug(StringDecoder.decode("T3Blbkh0dHBVdGlscw=="), Level.INFO, params.isDebug())
                    .setConnectTimeout(params.getTimeOut())
                    .setRetryCount(params.getRetry());
        } else {
            Log.w(StringDecoder.decode("T3Blbkh0dHBVdGlscw=="), StringDecoder.decode("T3Blbkh0dHAg6YeN6K6+5bGe5oCn5aSx6LSl"));
        }
    }

    //执行get请求
    public void get(String url, Map<String, String> params, final OpenCallBack callback) {
        printLog(StringDecoder.decode("6LCD55SoZ2V05pa55rOV"));
        HttpParams p = new HttpParams();
        if (params != null && !params.isEmpty()) {
            for (String key : params.keySet()) {
                String value = params.get(key);
                p.put(key, value);
            }
        }
        ((GetRequest) OkGo.get(url).tag(this).params(p))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        callback.onSuccess(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (response != null) {
                            callback.onFail(response.code(), STRING_ERROR_HTTP + response.message());
                        } else {
                            callback.onFail(CODE_ERROR_DEFAULT, STRING_ERROR_DEFAULT);
                        }
                    }
                });
    }

    //执行post请求
    public void post(String url, Map<String, String> params, final OpenCallBack callback) {
        printLog(StringDecoder.decode("6LCD55SocG9zdOaWueazlQ=="));
        HttpParams p = new HttpParams();
        if (params != null && !params.isEmpty()) {
            for (String key : params.keySet()) {
                String value = params.get(key);
                p.put(key, value);
            }
        }
        ((PostRequest) OkGo.post(url).tag(this).params(p))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        callback.onSuccess(s);
                    }

                    @Override
                    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                        printLog(StringDecoder.decode("dXBsb2FkOg==") + progress);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (response != null) {
                            callback.onFail(response.code(), STRING_ERROR_HTTP + response.message());
                        } else {
                            callback.onFail(CODE_ERROR_DEFAULT, STRING_ERROR_DEFAULT);
                        }
                    }
                });
    }


    public void printLog(String msg) {
        System.out.println(StringDecoder.decode("b3Blbkh0dHAtLT4=") + msg);
    }

    public interface OpenCallBack {
        //加载成功后回调
        void onSuccess(String result);

        //加载失败
        void onFail(int errorCode, String errorMessage);

    }

    public interface OpenDownLoadCallBack {
        //开始下载
        void onstart();

        //加载中
        void onLoading(long loadByte, long totalByte, boolean isDownLoading);

        //加载完成后回调文件
        void onSuccess(File file);

        //加载失败(回调对应的失败错误信息)
        void onFail(String errorMessage);

        //下载结束后统一回调
        void onFinished();
    }
}
