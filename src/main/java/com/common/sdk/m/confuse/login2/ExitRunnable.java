package com.common.sdk.m.confuse.login2;

import android.content.Context;

import com.common.sdk.framework.interfaces.SdkResultCallback;
import com.common.sdk.framework.utils.CommonUtil;
import com.common.sdk.m.utils.MViewUtil;
import com.common.sdk.open.utils.StringDecoder;

/**
 * 退出任务
 */
class ExitRunnable implements Runnable {
    final SdkImpl loginSdk;
    final Context context;
    final SdkResultCallback callback;

    ExitRunnable(SdkImpl loginSdk, Context context, SdkResultCallback callback) {
        this.loginSdk = loginSdk;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        String idexit = StringDecoder.decode("Y29tbW9uX3Nka19leGl0X3RpcHNfY2FuY2Vs");
        String msg = CommonUtil.getStringByName(idexit, context);
        MViewUtil.showAndoridExit(context, new ExitCallback(this, msg));
    }
}
