package com.common.sdk.ui.views;

import android.view.View;

import com.common.sdk.open.utils.StringDecoder;

/** 类型：UpdateDialog - 更新界面 */
class StartPauseClickListener implements android.view.View.OnClickListener {

	/** 类型：UpdateDialog - 更新界面 */
    final UpdateDialog    updateDialog;
    
    /**
     *  构造函数
     */
    StartPauseClickListener(UpdateDialog updatedialog)
    {
        updateDialog = updatedialog;
    }
    
    /**
     * 点击事件
     */
    public void onClick(View v)
    {
        if (updateDialog.downloading)
        {
        	updateDialog.downloading = false;
        	updateDialog.startButton.setText(updateDialog.getResString(StringDecoder.decode("Y29tbW9uX3Nka191cGRhdGVfc3RhcnQ=")));
        	updateDialog.pauseDownload(updateDialog.downloadUrl);
        }
        else
        {
        	updateDialog.startUpdate(updateDialog.downloadUrl);
        }
    }
}
