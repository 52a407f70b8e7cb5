package com.common.sdk.ui.views;

import android.view.View;

/** 类型：UpdateDialog - 更新界面 */
class HideClickListener implements android.view.View.OnClickListener {

	/** 类型：UpdateDialog - 更新界面 */
    final UpdateDialog    updateDialog;
    
    /**
     * 构造函数
     */
    HideClickListener(UpdateDialog updatedialog)
    {
        updateDialog = updatedialog;
    }
    
    /**
     * 点击事件
     */
    public void onClick(View v)
    {
    	updateDialog.startUpdate(updateDialog.downloadUrl);
		if (updateDialog.forceUpdate)
		{
			updateDialog.openMainActivity();
		}
		else
		{
			updateDialog.dismiss();
		}
     
    }
}
