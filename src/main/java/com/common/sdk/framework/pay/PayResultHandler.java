package com.common.sdk.framework.pay;

import android.os.Handler;
import android.os.Message;

import com.common.sdk.framework.utils.CommonUtil;
import com.common.sdk.open.utils.StringDecoder;

class PayResultHandler extends Handler {
    final PayWebDialog dialog;

    PayResultHandler(PayWebDialog owner) {
        this.dialog = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        try {
            if (dialog.webView != null) {
                dialog.webView.stopLoading();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (dialog.isShowing()) {
            dialog.dismiss();
        }

        switch (msg.what) {
            case 0:
                dialog.notifyFail(CommonUtil
                        .getStringByName(StringDecoder.o("Y29tbW9uX3Nka19wYXlfc3RhdGVfZmFpbA=="), dialog.context));
                break;
            case 1:
                dialog.notifySuccess();
                break;
            case 2:
                dialog.notifyCancel(
                        CommonUtil.getStringByName(StringDecoder.o("Y29tbW9uX3Nka19wYXlfc3RhdGVfY2FuY2Vs"), dialog.context));
                break;
            case 3:
                dialog.logWebEvent(StringDecoder.o("5pSv5LuY6Lez6L2s"));
                break;
            default:
                break;
        }
    }
}
