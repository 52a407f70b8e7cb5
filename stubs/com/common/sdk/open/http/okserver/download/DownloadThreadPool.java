/*
 * Stands in for OkServer 1.x's com.lzy.okserver.download.DownloadThreadPool (shaded), which no
 * registry serves: the pool (3 threads, as OkServer's default) that runs the downloads.
 */
package com.common.sdk.open.http.okserver.download;

import com.common.sdk.open.http.okserver.task.ExecutorWithListener;

public class DownloadThreadPool {
    private final ExecutorWithListener executor = new ExecutorWithListener(3);

    public ExecutorWithListener getExecutor() {
        return executor;
    }
}
