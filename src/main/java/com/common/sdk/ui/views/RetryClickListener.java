package com.common.sdk.ui.views;

import android.view.View;

import com.common.sdk.m.confuse.dialog.ConfirmDialog;

/** 类型：UpdateDialog - 更新界面 */
class RetryClickListener implements android.view.View.OnClickListener
{
    final UpdateDialog    updateDialog;
    final ConfirmDialog   builder;
    final String          url;
    
    /**
     * 构造函数
     */
    RetryClickListener(UpdateDialog updatedialog, ConfirmDialog confirmdialog, String s)
    {
        updateDialog = updatedialog;
        builder = confirmdialog;
        url = s;
    }
    
    /**
     * 点击事件
     */
    public void onClick(View v)
    {
        builder.dismiss();
        updateDialog.startDownload(url);
    }
}
