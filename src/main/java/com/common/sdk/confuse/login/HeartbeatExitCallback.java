package com.common.sdk.confuse.login;

import com.common.sdk.framework.interfaces.ResultCallback;

/**
 * 心跳结果要求退出时，确认后释放心跳并结束进程的回调。
 */
class HeartbeatExitCallback implements ResultCallback {

    final HeartbeatResponseCallback responseCallback;

    HeartbeatExitCallback(HeartbeatResponseCallback responseCallback) {
        this.responseCallback = responseCallback;
    }

    @Override
    public void onSuccess() {
        HeartbeatManager.release();
        System.exit(0);
    }

    @Override
    public void onFail(String data) {
    }
}
