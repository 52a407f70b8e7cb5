/*
 * Stands in for OkServer 1.x's com.lzy.okserver.download.DownloadManager (shaded), which no
 * registry serves. Tasks are kept in memory by their tag; each download runs on the thread pool
 * over okhttp 3.12.13 into the download folder of external storage, as <fileName> (the name from
 * Content-Disposition or the URL when none is given), resuming a paused file with a Range request.
 * As in OkServer, onAdd (and onFinish for a tag already finished) comes at once; onProgress, then
 * onFinish or onError, are posted to the main looper.
 */
package com.common.sdk.open.http.okserver.download;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.common.sdk.open.http.okgo.OkGo;
import com.common.sdk.open.http.okgo.request.BaseRequest;
import com.common.sdk.open.http.okserver.listener.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Request;
import okhttp3.Response;

public class DownloadManager {
    private static final String TAG = "DownloadManager";
    private final DownloadThreadPool threadPool = new DownloadThreadPool();
    /**
     * Unlike OkServer, which also keeps each task in its database and reads the tasks back when
     * its manager starts, these tasks last only as long as the process.
     */
    private final Map<String, DownloadInfo> tasks = new ConcurrentHashMap<>();
    private final Handler delivery = new Handler(Looper.getMainLooper());
    private final String targetFolder = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "download" + File.separator;

    public DownloadThreadPool getThreadPool() {
        return threadPool;
    }

    public void addTask(String fileName, String taskTag, BaseRequest request, DownloadListener listener) {
        DownloadInfo info = tasks.get(taskTag);
        if (info == null) {
            info = new DownloadInfo();
            info.url = request.getUrl();
            info.taskKey = taskTag;
            info.fileName = fileName;
            tasks.put(taskTag, info);
        }
        int state = info.state;
        if (state == DownloadInfo.NONE || state == DownloadInfo.PAUSE || state == DownloadInfo.ERROR) {
            info.request = request;
            info.listener = listener;
            info.state = DownloadInfo.WAITING;
            if (listener != null) listener.onAdd(info);
            final DownloadInfo task = info;
            threadPool.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    download(task);
                }
            });
        } else if (state == DownloadInfo.FINISH) {
            if (listener != null) listener.onFinish(info);
        } else {
            Log.d(TAG, "task is downloading or waiting, url: " + info.url);
        }
    }

    public void pauseTask(String taskTag) {
        DownloadInfo info = tasks.get(taskTag);
        if (info != null && (info.state == DownloadInfo.WAITING || info.state == DownloadInfo.DOWNLOADING)) {
            info.state = DownloadInfo.PAUSE;
        }
    }

    public void removeTask(String taskTag) {
        DownloadInfo info = tasks.remove(taskTag);
        if (info == null) return;
        if (info.state == DownloadInfo.WAITING || info.state == DownloadInfo.DOWNLOADING) {
            info.state = DownloadInfo.PAUSE;
        }
        if (info.listener != null) info.listener.onRemove(info);
    }

    private void download(DownloadInfo info) {
        synchronized (info) {
            if (info.state != DownloadInfo.WAITING) {
                post(info, null, null);
                return;
            }
            info.state = DownloadInfo.DOWNLOADING;
            long startPos = info.targetPath != null && new File(info.targetPath).exists() ? new File(info.targetPath).length() : 0;
            Request.Builder builder = info.request.generateRequest().newBuilder();
            if (startPos > 0) {
                builder.header("Range", "bytes=" + startPos + "-");
            }
            Response response;
            try {
                response = OkGo.getInstance().getOkHttpClient().newCall(builder.build()).execute();
            } catch (IOException e) {
                fail(info, "网络异常", e);
                return;
            }
            try {
                int code = response.code();
                if (code == 404 || code >= 500) {
                    fail(info, "服务器数据错误", null);
                    return;
                }
                if (code != 206) {
                    startPos = 0;
                }
                if (TextUtils.isEmpty(info.fileName)) {
                    info.fileName = getNetFileName(response, info.url);
                }
                if (info.targetPath == null) {
                    info.targetPath = new File(targetFolder, info.fileName).getAbsolutePath();
                }
                long contentLength = response.body().contentLength();
                info.totalLength = contentLength < 0 ? -1 : startPos + contentLength;
                info.downloadLength = startPos;
                File file = new File(info.targetPath);
                file.getParentFile().mkdirs();
                InputStream in = response.body().byteStream();
                FileOutputStream out = new FileOutputStream(file, startPos > 0);
                try {
                    byte[] buffer = new byte[8192];
                    long lastRefresh = 0;
                    long lastLength = startPos;
                    int len;
                    while (info.state == DownloadInfo.DOWNLOADING && (len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        info.downloadLength += len;
                        long now = System.nanoTime() / 1000000;
                        if (now - lastRefresh >= 200 || info.downloadLength == info.totalLength) {
                            long interval = lastRefresh == 0 ? 0 : now - lastRefresh;
                            info.networkSpeed = interval > 0 ? (info.downloadLength - lastLength) * 1000 / interval : 0;
                            info.progress = info.totalLength > 0 ? info.downloadLength * 1.0f / info.totalLength : 0;
                            lastRefresh = now;
                            lastLength = info.downloadLength;
                            post(info, null, null);
                        }
                    }
                } finally {
                    out.close();
                }
                info.networkSpeed = 0;
                if (info.state != DownloadInfo.DOWNLOADING) {
                    post(info, null, null);
                } else if (info.totalLength < 0 || file.length() == info.totalLength) {
                    info.totalLength = file.length();
                    info.progress = 1.0f;
                    info.state = DownloadInfo.FINISH;
                    post(info, null, null);
                } else {
                    fail(info, "未知原因", null);
                }
            } catch (IOException e) {
                fail(info, "文件读写异常", e);
            } finally {
                response.close();
            }
        }
    }

    private void fail(DownloadInfo info, String errorMsg, Exception e) {
        info.networkSpeed = 0;
        info.state = DownloadInfo.ERROR;
        post(info, errorMsg, e);
    }

    /** As OkServer's UI handler: every state change is an onProgress, then onFinish or onError. */
    private void post(final DownloadInfo info, final String errorMsg, final Exception e) {
        final int state = info.state;
        delivery.post(new Runnable() {
            @Override
            public void run() {
                DownloadListener listener = info.listener;
                if (listener == null) return;
                listener.onProgress(info);
                if (state == DownloadInfo.FINISH) {
                    listener.onFinish(info);
                } else if (state == DownloadInfo.ERROR) {
                    listener.onError(info, errorMsg, e);
                }
            }
        });
    }

    private static String getNetFileName(Response response, String url) {
        String disposition = response.header("Content-Disposition");
        if (disposition != null) {
            int index = disposition.indexOf("filename=");
            if (index >= 0) {
                String name = disposition.substring(index + "filename=".length()).replace("\"", "").trim();
                int end = name.indexOf(';');
                if (end >= 0) name = name.substring(0, end).trim();
                if (!TextUtils.isEmpty(name)) return name;
            }
        }
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) path = path.substring(0, query);
        String name = path.substring(path.lastIndexOf('/') + 1);
        try {
            name = URLDecoder.decode(name, "UTF-8");
        } catch (Exception ignored) {
        }
        return TextUtils.isEmpty(name) ? "nofilename" : name;
    }
}
