package com.common.sdk.framework.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.common.sdk.framework.utils.RequestParamsBuilder;
import com.common.sdk.m.confuse.prefs.SdkPrefs;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Issue 2 job 1: a signed API request through framework.http.HttpManager over the OkGo replacement. */
@RunWith(RobolectricTestRunner.class)
public class HttpManagerSignedRequestTest {
    private HttpServer server;
    private String base;
    private final List<String> methods = new ArrayList<>();
    private final List<Map<String, String>> received = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", (HttpExchange ex) -> {
            String raw = "GET".equals(ex.getRequestMethod()) ? ex.getRequestURI().getRawQuery()
                    : new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            synchronized (received) {
                methods.add(ex.getRequestMethod());
                received.add(parseForm(raw));
            }
            boolean fail = ex.getRequestURI().getPath().equals("/broken");
            byte[] out = (fail ? "oops" : "{\"code\":200,\"path\":\"" + ex.getRequestURI().getPath() + "\"}").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(fail ? 500 : 200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void postAndGetSendSignedParamsAndDeliverBodyOnMainThread() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        SdkPrefs.setGameKey(ctx, "k3y-for-test");
        HttpManager manager = new HttpManager(ctx);

        Recorder post = new Recorder();
        manager.post2(request(base + "/api/login", ctx, "uname", "玩家 一", "empty", ""), post);
        post.await();
        assertEquals("{\"code\":200,\"path\":\"/api/login\"}", post.body);
        assertSame(Looper.getMainLooper(), post.looper);

        Recorder get = new Recorder();
        manager.get2(request(base + "/api/query", ctx, "order", "A&B=1", "empty", ""), get);
        get.await();
        assertEquals("{\"code\":200,\"path\":\"/api/query\"}", get.body);
        assertSame(Looper.getMainLooper(), get.looper);

        assertEquals("POST", methods.get(0));
        assertEquals("GET", methods.get(1));
        Map<String, String> postParams = received.get(0);
        assertEquals("玩家 一", postParams.get("uname"));
        assertEquals(sign(postParams, "k3y-for-test"), postParams.get("sign"));
        Map<String, String> getParams = received.get(1);
        assertEquals("A&B=1", getParams.get("order"));
        assertEquals(sign(getParams, "k3y-for-test"), getParams.get("sign"));
    }

    @Test
    public void serverErrorAndEmptyUrlReachOnFail() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        HttpManager manager = new HttpManager(ctx);

        Recorder broken = new Recorder();
        manager.post2(request(base + "/broken", ctx, "a", "1"), broken);
        broken.await();
        assertEquals(500, broken.code);
        assertTrue(broken.message, broken.message.contains("Http Error!"));
        assertSame(Looper.getMainLooper(), broken.looper);

        Recorder emptyUrl = new Recorder();
        manager.get2(request("", ctx, "a", "1"), emptyUrl);
        assertEquals(404, emptyUrl.code);
        assertEquals("请求地址不能为空", emptyUrl.message);

        Recorder nothing = new Recorder();
        manager.post2(null, nothing);
        assertEquals(0, nothing.code);
        assertEquals("请求参数不能为空", nothing.message);
        assertEquals(1, received.size());
    }

    private static HttpRequest request(String url, Context ctx, String... keyValues) {
        HashMap<String, String> params = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        HttpRequest request = new HttpRequest();
        request.setUrl(url);
        request.setParams(RequestParamsBuilder.signParams(ctx, params));
        return request;
    }

    /** The backend's check: sorted non-empty k=v&, then the game key, MD5 in lower-case hex. */
    private static String sign(Map<String, String> params, String key) throws Exception {
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (!e.getKey().equals("sign") && !e.getValue().isEmpty()) {
                s.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
        }
        byte[] md5 = MessageDigest.getInstance("MD5").digest(s.append(key).toString().getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, md5));
    }

    private static Map<String, String> parseForm(String raw) throws java.io.UnsupportedEncodingException {
        Map<String, String> map = new HashMap<>();
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static class Recorder implements HttpCallBack {
        String body;
        int code = -1;
        String message;
        Looper looper;

        @Override
        public void onSuccess(String str) {
            body = str;
            looper = Looper.myLooper();
        }

        @Override
        public void onFail(int i, String str) {
            code = i;
            message = str;
            looper = Looper.myLooper();
        }

        void await() throws InterruptedException {
            long end = System.currentTimeMillis() + 10000;
            while (body == null && message == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertNotNull("no callback in time", body != null ? body : message);
        }
    }
}
