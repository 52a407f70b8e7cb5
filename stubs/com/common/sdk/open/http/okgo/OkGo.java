/*
 * Stands in for OkGo 2.x (com.lzy.okgo.OkGo, shaded into com.common.sdk.open.http.okgo), which no
 * registry serves. A small replacement with the members the SDK calls; the HTTP work is done by the
 * real okhttp 3.12.13, callbacks are delivered on the main looper.
 */
package com.common.sdk.open.http.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.common.sdk.open.http.okgo.cache.CacheMode;
import com.common.sdk.open.http.okgo.cookie.store.PersistentCookieStore;
import com.common.sdk.open.http.okgo.request.GetRequest;
import com.common.sdk.open.http.okgo.request.PostRequest;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkGo {
    private static OkGo instance;
    private static Application context;

    private final Handler delivery = new Handler(Looper.getMainLooper());
    private final OkHttpClient.Builder builder = new OkHttpClient.Builder();
    private OkHttpClient client;
    private int retryCount = 3;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private long cacheTime = -1;
    private String debugTag;
    private Level debugLevel;
    private boolean logException;

    private OkGo() {
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS)
                .readTimeout(60000, TimeUnit.MILLISECONDS)
                .writeTimeout(60000, TimeUnit.MILLISECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        if (debugTag == null) {
                            return chain.proceed(request);
                        }
                        Logger logger = Logger.getLogger(debugTag);
                        logger.log(debugLevel, "--> " + request.method() + " " + request.url());
                        try {
                            Response response = chain.proceed(request);
                            logger.log(debugLevel, "<-- " + response.code() + " " + response.message() + " " + request.url());
                            return response;
                        } catch (IOException e) {
                            if (logException) {
                                logger.log(debugLevel, "<-- HTTP FAILED: " + request.url(), e);
                            }
                            throw e;
                        }
                    }
                });
    }

    public static void init(Application app) {
        context = app;
    }

    public static OkGo getInstance() {
        if (instance == null) {
            synchronized (OkGo.class) {
                if (instance == null) {
                    instance = new OkGo();
                }
            }
        }
        return instance;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = builder.build();
        }
        return client;
    }

    public Handler getDelivery() {
        return delivery;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /** As OkGo 2.x: from now on log each request and its answer through java.util.logging under {@code tag}; failures only when {@code isLogException}. */
    public OkGo debug(String tag, Level level, boolean isLogException) {
        // Only the request line and the status line are logged here, never headers or bodies,
        // unlike OkGo 2.x, whose debug logging interceptor prints both at BODY level.
        debugTag = tag;
        debugLevel = level;
        logException = isLogException;
        return this;
    }

    public synchronized OkGo setConnectTimeout(long connectTimeout) {
        builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        client = null;
        return this;
    }

    public synchronized OkGo setReadTimeOut(long readTimeOut) {
        builder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
        client = null;
        return this;
    }

    public synchronized OkGo setWriteTimeOut(long writeTimeout) {
        builder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
        client = null;
        return this;
    }

    /**
     * Nothing in this stub reads cacheMode or cacheTime, so no request is ever cached, while in
     * OkGo 2.x each new request copies both as its defaults.
     */
    public OkGo setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    public OkGo setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return this;
    }

    public OkGo setRetryCount(int retryCount) {
        if (retryCount < 0) throw new IllegalArgumentException("retryCount must > 0");
        this.retryCount = retryCount;
        return this;
    }

    public synchronized OkGo setCookieStore(PersistentCookieStore cookieStore) {
        builder.cookieJar(cookieStore);
        client = null;
        return this;
    }

    /**
     * As OkGo 2.x: trust the given certificates; with none given, trust every server certificate
     * and host name (OkGo's UnSafeTrustManager / UnSafeHostnameVerifier).
     */
    public synchronized OkGo setCertificates(InputStream... certificates) {
        try {
            X509TrustManager trustManager;
            if (certificates == null || certificates.length == 0) {
                trustManager = new X509TrustManager() {
                    @Override
                    public void checkClientTrusted(X509Certificate[] chain, String authType) {
                    }

                    @Override
                    public void checkServerTrusted(X509Certificate[] chain, String authType) {
                    }

                    @Override
                    public X509Certificate[] getAcceptedIssuers() {
                        return new X509Certificate[0];
                    }
                };
                builder.hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        return true;
                    }
                });
            } else {
                CertificateFactory factory = CertificateFactory.getInstance("X.509");
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                keyStore.load(null);
                int index = 0;
                for (InputStream certificate : certificates) {
                    keyStore.setCertificateEntry(Integer.toString(index++), factory.generateCertificate(certificate));
                    certificate.close();
                }
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init(keyStore);
                trustManager = (X509TrustManager) tmf.getTrustManagers()[0];
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
            client = null;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return this;
    }
}
