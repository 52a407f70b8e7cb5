package com.common.sdk.open.main;

import com.common.sdk.open.http.okgo.OkGo;
import com.common.sdk.open.http.okgo.request.GetRequest;
import com.common.sdk.open.http.okserver.download.DownloadInfo;
import com.common.sdk.open.http.okserver.download.DownloadManager;
import com.common.sdk.open.http.okserver.download.DownloadService;
import com.common.sdk.open.http.okserver.listener.DownloadListener;
import com.common.sdk.open.http.okserver.task.ExecutorWithListener;
import com.common.sdk.open.utils.StringDecoder;

import java.io.File;

public class OpenDownloadUtils {
    public final String DOWNLOAD_FAIL_NOT_EXIST = StringDecoder.decode("5LiL6L295bey5a6M5oiQ77yM5L2G5LiL6L295paH5Lu25Lii5aSx77yM6K+36YeN5paw5LiL6L29");
    private static OpenDownloadUtils instance;
    private DownloadManager downloadManager;

    public static OpenDownloadUtils getInstance() {
        if (instance == null) {
            synchronized (OpenDownloadUtils.class) {
                if (instance == null) {
                    instance = new OpenDownloadUtils();
                }
            }
        }
        return instance;
    }

    private OpenDownloadUtils() {
        printLog(StringDecoder.decode("5Yid5aeL5YyW"));
        downloadManager = DownloadService.getDownloadManager();
        downloadManager.getThreadPool().getExecutor().addOnAllTaskEndListener(new ExecutorWithListener.OnAllTaskEndListener() {
            @Override
            public void onAllTaskEnd() {
            }
        });
    }

    //执行下载
    public void download(String url, final OpenDownLoadCallBack callback) {
        download(StringDecoder.decode(""), url, callback);
    }

    //暂停下载
    public void pause(String url) {
        downloadManager.pauseTask(url);
    }

    public void printLog(String msg) {
        System.out.println(StringDecoder.decode("b3Blbkh0dHAtLT4=") + msg);
    }

    public void download(String tag, String url, final OpenDownLoadCallBack callback) {
        GetRequest request = OkGo.get(url);
        downloadManager.addTask(tag, url, request, new DownloadListener() {

            @Override
            public void onAdd(DownloadInfo downloadInfo) {
                super.onAdd(downloadInfo);
                callback.onStart();
            }

            @Override
            public void onError(DownloadInfo downloadInfo, String errorMsg, Exception e) {
                callback.onFail(errorMsg);
            }

            @Override
            public void onFinish(DownloadInfo downloadInfo) {
                String filePath = downloadInfo.getTargetPath();
                File file = new File(filePath);
                if (file.exists()) {
                    callback.onSuccess(file);
                } else {
                    downloadManager.removeTask(downloadInfo.getUrl());
                    callback.onFail(DOWNLOAD_FAIL_NOT_EXIST);
                }
            }

            @Override
            public void onProgress(DownloadInfo downloadInfo) {
                long loadByte = downloadInfo.getDownloadLength();
                long totalByte = downloadInfo.getTotalLength();
                long currentSpeed = downloadInfo.getNetworkSpeed();
                float progress = Math.round(downloadInfo.getProgress() * 10000f) * 1f / 100f;
                callback.onLoading(loadByte, totalByte, currentSpeed, progress);
            }
        });
    }

    public interface OpenDownLoadCallBack {
        //加载中
        void onLoading(long loadByte, long totalByte, long currentSpeed, float progress);

        //开始下载
        void onStart();

        //加载完成后回调文件
        void onSuccess(File file);

        //加载失败(回调对应的失败错误信息)
        void onFail(String msg);

    }
}
