package com.common.sdk.confuse.login;

import com.common.sdk.framework.interfaces.ResultCallback;

/**
 * 退出提示确认后结束进程的回调。
 */
final class ExitResultCallback implements ResultCallback {

    @Override
    public void onSuccess() {
        System.exit(0);
    }

    @Override
    public void onFail(String msg) {
    }
}
