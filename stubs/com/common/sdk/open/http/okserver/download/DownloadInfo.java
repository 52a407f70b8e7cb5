/*
 * Stands in for OkServer 1.x's com.lzy.okserver.download.DownloadInfo (shaded), which no
 * registry serves: the state of one download task.
 */
package com.common.sdk.open.http.okserver.download;

import com.common.sdk.open.http.okgo.request.BaseRequest;
import com.common.sdk.open.http.okserver.listener.DownloadListener;

public class DownloadInfo {
    static final int NONE = 0, WAITING = 1, DOWNLOADING = 2, PAUSE = 3, FINISH = 4, ERROR = 5;

    String url;
    String taskKey;
    String fileName;
    String targetPath;
    BaseRequest request;
    DownloadListener listener;
    volatile int state = NONE;
    long downloadLength;
    long totalLength;
    long networkSpeed;
    float progress;

    public String getTargetPath() {
        return targetPath;
    }

    public String getUrl() {
        return url;
    }

    public long getDownloadLength() {
        return downloadLength;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public long getNetworkSpeed() {
        return networkSpeed;
    }

    /** The downloaded fraction, 0..1. */
    public float getProgress() {
        return progress;
    }
}
