/*
 * Serves a generated PNG from a local `HttpServer` and loads it through `OpenImageUtils` three
 * times. The first load fetches the image over HTTP and the second is answered without a request.
 * The third asks for a path the server answers with 404. The server's hit counter tells fetches
 * from cache reads. `load` creates a fresh `OpenImageUtils` each time and waits for the `Recorder`
 * callback, so a cached answer must come from state that outlives one instance.
 */
package com.common.sdk.open.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

/** Issue 2 job 3: OpenImageUtils loads a bitmap from a URL, and again from its cache. */
@RunWith(RobolectricTestRunner.class)
public class OpenImageUtilsTest {

    @Test
    public void loadsBitmapFromUrlThenFromCache() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 6x4 RGB image encoded as PNG, so the decoded bitmap's size can be checked against 6
        // and 4.
        ImageIO.write(new BufferedImage(6, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        final byte[] image = png.toByteArray();
        // Counts every request the server receives; it stays at 1 across the first two loads if
        // the second is served from cache.
        final AtomicInteger hits = new AtomicInteger();
        // Port 0 lets the OS choose a free port, which is read back from `getAddress()` to build
        // the URLs.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            hits.incrementAndGet();
            boolean missing = ex.getRequestURI().getPath().startsWith("/missing");
            // A `/missing` path gets 404 and a length of -1, which tells `HttpServer` there is no
            // response body.
            ex.sendResponseHeaders(missing ? 404 : 200, missing ? -1 : image.length);
            if (!missing) ex.getResponseBody().write(image);
            ex.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/img/icon.png";
        try {
            Recorder first = load(url);
            assertNotNull(first.bitmap);
            assertEquals(6, first.bitmap.getWidth());
            assertEquals(4, first.bitmap.getHeight());
            assertEquals(url, first.url);
            assertEquals(1, hits.get());

            Recorder cached = load(url);
            assertNotNull(cached.bitmap);
            assertEquals(6, cached.bitmap.getWidth());
            // Still 1 after the second load, so no new request was made even though `load` built a
            // new `OpenImageUtils`.
            assertEquals(1, hits.get());

            Recorder missing = load("http://127.0.0.1:" + server.getAddress().getPort() + "/missing.png");
            assertNull(missing.bitmap);
            assertEquals("http://127.0.0.1:" + server.getAddress().getPort() + "/missing.png", missing.failedUrl);
        } finally {
            // Stopped in `finally` so the port is released even when an assertion fails.
            server.stop(0);
        }
    }

    private static Recorder load(String url) throws InterruptedException {
        Recorder rec = new Recorder();
        new OpenImageUtils(RuntimeEnvironment.getApplication()).loadBitmap(url, rec);
        long end = System.currentTimeMillis() + 10000;
        // Ends as soon as either callback has fired, or after 10 seconds; on timeout both fields
        // stay null and the assertions fail instead of hanging.
        while (rec.bitmap == null && rec.failedUrl == null && System.currentTimeMillis() < end) {
            // Runs what is queued on Robolectric's main looper so callbacks posted there arrive;
            // the sleep gives the background fetch time.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return rec;
    }

    static class Recorder implements OpenImageUtils.OpenImageCallback {
        Bitmap bitmap;
        String url;
        String failedUrl;

        @Override
        public void onSuccess(Bitmap b, String imgUrl) {
            bitmap = b;
            url = imgUrl;
        }

        @Override
        public void onFail(String imgUrl) {
            failedUrl = imgUrl;
        }
    }
}
