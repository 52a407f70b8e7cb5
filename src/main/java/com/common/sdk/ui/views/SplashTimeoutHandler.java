package com.common.sdk.ui.views;

import android.os.Handler;
import android.os.Message;

/** 类型：闪屏界面 */
class SplashTimeoutHandler extends Handler
{
	/** Splash闪屏界面 */
    final SplashDialog    dialog;
    
    /**
     * 构造函数
     */
    SplashTimeoutHandler(SplashDialog splashdialog)
    {
        dialog = splashdialog;
    }
    
    /**
     * 消息处理
     */
    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        dialog.dismiss();
        
        if (dialog.getCallback() != null)
        {
            dialog.getCallback().onEnd();
        }
    }
}
