package com.common.sdk.ui.views;

import com.common.sdk.platform.controller.UpdateUtils;
import com.common.sdk.open.main.OpenDownloadUtils;
import com.common.sdk.open.utils.StringDecoder;

import java.io.File;

/** 类型：UpdateDialog - 更新界面 */
class DownloadCallback implements OpenDownloadUtils.OpenDownLoadCallBack {

	/** 类型：UpdateDialog - 更新界面 */
    final UpdateDialog    updateDialog;
    /** 下载路径 */
    final String          downloadUrl;
    /** 文件名 */
    final String          savePath;
    
    /**
     * 构造函数
     */
    DownloadCallback(UpdateDialog updatedialog, String s, String s1)
    {
        updateDialog = updatedialog;
        downloadUrl = s;
        savePath = s1;
    }
    
    /**
     * 失败
     */
    public void onFail(String s)
    {
    	updateDialog.log(StringDecoder.decode("5LiL6L295aSx6LSl77ya") + s);
        updateDialog.updateHandler.obtainMessage(2, s).sendToTarget();
        updateDialog.downloading = false;
        updateDialog.startButton.setText(updateDialog.getResString(StringDecoder.decode("Y29tbW9uX3Nka191cGRhdGVfc3RhcnQ=")));
    }
    
    /**
     * 进行中
     */
    public void onLoading(long l, long l1, long l2, float f)
    {
    	updateDialog.log(StringDecoder.decode("5LiL6L295LitOg==") + l + StringDecoder.decode("Lw==") + l1 + StringDecoder.decode("ICDnmb7liIbmr5TvvJo=") + f + StringDecoder.decode("6YCf5bqm77ya") + l2);
        if (l <= l1)
        {
            String message = l + StringDecoder.decode("Xw==") + l1 + StringDecoder.decode("Xw==") + l2 + StringDecoder.decode("Xw==") + f;
            updateDialog.updateHandler.obtainMessage(1, message).sendToTarget();
        }
    }
    
    /**
     * 开始
     */
    public void onStart()
    {
    	updateDialog.log(StringDecoder.decode("5LiL6L295byA5aeLOg==") + downloadUrl);
    	updateDialog.updateHandler.obtainMessage(3).sendToTarget();
    }
    
    /**
     * 成功
     */
    public void onSuccess(File file)
    {
    	updateDialog.log(StringDecoder.decode("5LiL6L295oiQ5YqfOg==") + file.getAbsolutePath().toString());
        UpdateUtils.saveUpdateTime(updateDialog.context, savePath, file.length());
        updateDialog.updateHandler.obtainMessage(0, file).sendToTarget();
    }
}
