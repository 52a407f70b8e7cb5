package com.common.sdk.confuse.login;

import android.os.Handler;
import android.os.Message;

/**
 * 心跳定时触发回调。
 */
class HeartbeatHandlerCallback implements Handler.Callback {

    final HeartbeatManager heartbeat;

    HeartbeatHandlerCallback(HeartbeatManager heartbeat) {
        this.heartbeat = heartbeat;
    }

    @Override
    public boolean handleMessage(Message msg) {
        heartbeat.sendHeartbeat();
        heartbeat.handler.removeMessages(0);
        heartbeat.handler.sendEmptyMessageDelayed(0, heartbeat.interval);
        return true;
    }
}
