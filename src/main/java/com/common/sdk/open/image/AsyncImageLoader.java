package com.common.sdk.open.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncImageLoader {

    private static final LruCache<String, Bitmap> memoryCache =
            new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 16)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount();
                }
            };
    private static final ExecutorService executor = Executors.newFixedThreadPool(3);

    private final File cacheDir;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AsyncImageLoader(Context context) {
        cacheDir = new File(context.getCacheDir(), "common_sdk_images");
    }

    public interface onImageLoaderListener {
        void onImageLoader(Bitmap bitmap, String imgUrl);
    }

    public Bitmap downloadImage(final String url, final onImageLoaderListener listener) {
        final String key = url == null ? "" : Integer.toHexString(url.hashCode());
        Bitmap bitmap = memoryCache.get(key);
        if (bitmap != null) {
            deliver(listener, bitmap, url);
            return bitmap;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap result = null;
                try {
                    File file = new File(cacheDir, key);
                    if (file.isFile()) {
                        result = BitmapFactory.decodeFile(file.getAbsolutePath());
                    }
                    if (result == null) {
                        result = download(url, file);
                    }
                    if (result != null) {
                        memoryCache.put(key, result);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                deliver(listener, result, url);
            }
        });
        return null;
    }

    private Bitmap download(String url, File file) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);
        try {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            cacheDir.mkdirs();
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buf = new byte[8192];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
            } finally {
                out.close();
                in.close();
            }
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap == null) {
                file.delete();
            }
            return bitmap;
        } finally {
            conn.disconnect();
        }
    }

    private void deliver(final onImageLoaderListener listener, final Bitmap bitmap, final String url) {
        if (listener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onImageLoader(bitmap, url);
            }
        });
    }
}
