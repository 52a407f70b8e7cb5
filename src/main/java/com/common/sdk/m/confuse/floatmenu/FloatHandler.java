/*
 * Handler bound to the looper the manager supplies; message code 16 is the only one it acts on,
 * making the ball's icons visible again.
 */
package com.common.sdk.m.confuse.floatmenu;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class FloatHandler extends Handler {
    final FloatBallManager owner;

    FloatHandler(FloatBallManager manager, Looper looper) {
        super(looper);
        owner = manager;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 16) {
            owner.setIconsVisible(true);
        }
    }
}
