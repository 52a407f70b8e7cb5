/*
 * Stands in for OkServer 1.x's com.lzy.okserver.listener.DownloadListener (shaded), which no
 * registry serves. The DownloadManager calls it on the main looper.
 */
package com.common.sdk.open.http.okserver.listener;

import com.common.sdk.open.http.okserver.download.DownloadInfo;

public abstract class DownloadListener {
    public abstract void onProgress(DownloadInfo downloadInfo);

    public abstract void onFinish(DownloadInfo downloadInfo);

    public abstract void onError(DownloadInfo downloadInfo, String errorMsg, Exception e);

    public void onAdd(DownloadInfo downloadInfo) {
    }

    public void onRemove(DownloadInfo downloadInfo) {
    }
}
