package com.common.sdk.ui.views;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.common.sdk.framework.utils.CommonUtil;
import com.common.sdk.platform.controller.UpdateUtils;
import com.common.sdk.m.model.MConfigManager;
import com.common.sdk.open.utils.StringDecoder;

import java.io.File;

/** 类型：UpdateDialog - 更新界面 */
class UpdateHandler extends Handler {
	/** 类型：UpdateDialog - 更新界面 */
    final UpdateDialog    updateDialog;
    
    /**
     * 构造函数
     */
    UpdateHandler(UpdateDialog updatedialog)
    {
        updateDialog = updatedialog;
    }
    
    /**
     * 消息处理
     */
    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        switch (message.what)
        {
            case 0:
                File file = (File)message.obj;
                if (file != null && file.length() > 0L)
                {
                	UpdateUtils.showToast(updateDialog.context, updateDialog.getResString(StringDecoder.decode("Y29tbW9uX3Nka191cGRhdGVfY29tcGxldGU=")) + file.getAbsoluteFile().toString());
                	UpdateUtils.showInstallDialog(updateDialog.forceUpdate, updateDialog.context, file);
                	updateDialog.dismiss();
                }
                else
                {
                	UpdateUtils.showToast(updateDialog.context, updateDialog.getResString(StringDecoder.decode("Y29tbW9uX3Nka191cGRhdGVfZmFpbA==")));
                }
                break;
            case 1:
                String s = (String)message.obj;
                if (!TextUtils.isEmpty(s))
                {
                    String as[] = s.split(StringDecoder.decode("Xw=="));
                    if (as != null && as.length == 4)
                    {
                        String s1 = updateDialog.formatSize(Long.parseLong(as[0]));
                        String s2 = updateDialog.formatSize(Long.parseLong(as[1]));
                        String s3 = updateDialog.formatSize(Long.parseLong(as[2])) + StringDecoder.decode("L3M=");
                        float f = Float.parseFloat(as[3]);
                        updateDialog.progress = (int)f;
                        updateDialog.sizeView.setText(s1 + StringDecoder.decode("Lw==") + s2);
                        updateDialog.speedView.setText(s3);
                        updateDialog.progressBar.setValue(updateDialog.progress);
                        if (updateDialog.notificationManager != null)
                        {
                            int i = CommonUtil.getResourcesID(StringDecoder.decode("dXBkYXRlX3RleHQ="), StringDecoder.decode("aWQ="), updateDialog.context);
                            int j = CommonUtil.getResourcesID(StringDecoder.decode("dXBkYXRlX3Byb2dyZXNz"), StringDecoder.decode("aWQ="), updateDialog.context);
                            String s4 = StringDecoder.decode("");
                            if (updateDialog.progress == 100)
                            {
                                s4 = StringDecoder.decode("5bey5a6M5oiQ");
                            }
                            else if (StringDecoder.decode("MEIvcw==").endsWith(s3))
                            {
                                s4 = StringDecoder.decode("5bey5pqC5YGc");
                            }
                            else
                            {
                                s4 = updateDialog.networkType + StringDecoder.decode("ICAg") + s1 + StringDecoder.decode("Lw==") + s2 + StringDecoder.decode("ICAg") + s3;
                            }
                            updateDialog.remoteViews.setTextViewText(i, s4);
                            updateDialog.remoteViews.setProgressBar(j, 100, updateDialog.progress, false);
                            updateDialog.notification.contentView = updateDialog.remoteViews;
                            updateDialog.notificationManager.notify(updateDialog.notificationId, updateDialog.notification);
                        }
                    }
                }
                break;
            case 2:
                String s5 = (String)message.obj;
                UpdateUtils.showToast(updateDialog.context, updateDialog.getResString(StringDecoder.decode("Y29tbW9uX3Nka191cGRhdGVfZmFpbA==")) + StringDecoder.decode("Og==") + s5);
                if (updateDialog.notificationManager != null)
                {
                    updateDialog.notificationManager.cancel(updateDialog.notificationId);
                }
                break;
            case 3:
                updateDialog.showNotification();
                MConfigManager.setUpdateStartState(updateDialog.context, StringDecoder.decode("") + updateDialog.notificationId, true);
                break;
        }
    }
}
