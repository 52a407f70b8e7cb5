/*
 * Stands in for OkServer 1.x's com.lzy.okserver.download.DownloadService (shaded), which no
 * registry serves. Only its static access to the one DownloadManager is used; no Service runs.
 */
package com.common.sdk.open.http.okserver.download;

public class DownloadService {
    private static DownloadManager downloadManager;

    public static synchronized DownloadManager getDownloadManager() {
        if (downloadManager == null) {
            downloadManager = new DownloadManager();
        }
        return downloadManager;
    }
}
