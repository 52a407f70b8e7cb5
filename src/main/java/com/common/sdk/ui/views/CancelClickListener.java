package com.common.sdk.ui.views;

import android.view.View;

/** 类型：自定义支付金额设置界面 */
class CancelClickListener implements android.view.View.OnClickListener {

    final MoneySelectDialog       dialog;
    
    /**
     * 构造函数
     */
    CancelClickListener(MoneySelectDialog moneydialog) {
        dialog = moneydialog;
    }
    
    /**
     * 点击事件
     */
    public void onClick(View v) {
        if (dialog.callback != null)
        {
            dialog.callback.onCancel();
        }
        dialog.dismiss();
    }
}
