package com.common.sdk.ui.views;

import android.view.View;

import com.common.sdk.m.confuse.dialog.ConfirmDialog;

/** 类型：UpdateDialog - 更新界面 */
class BuilderDismissClickListener implements android.view.View.OnClickListener {

	/** 类型：UpdateDialog - 更新界面 */
    final UpdateDialog    updateDialog;
    /** 类型：ConfirmDialog - 确认对话框 */
    final ConfirmDialog   builder;
    
    /**
     * 构造函数
     */
    BuilderDismissClickListener(UpdateDialog updatedialog, ConfirmDialog confirmdialog)
    {
        updateDialog = updatedialog;
        builder = confirmdialog;
    }
    
    /**
     * 点击事件
     */
    public void onClick(View v)
    {
        builder.dismiss();
    }
}
