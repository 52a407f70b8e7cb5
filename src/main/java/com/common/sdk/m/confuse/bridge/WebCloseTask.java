package com.common.sdk.m.confuse.bridge;

import com.common.sdk.open.utils.OUtils;
import com.common.sdk.open.utils.StringDecoder;

import org.json.JSONObject;

class WebCloseTask implements Runnable {
    final WebCloseJsInterface jsInterface;

    WebCloseTask(WebCloseJsInterface context) {
        this.jsInterface = context;
    }

    @Override
    public void run() {
        try {
            this.jsInterface.dialog.closeDialog();
            GameListManager.clearCacheFlag(this.jsInterface.activity);
            JSONObject params = new JSONObject();
            OUtils.callback(this.jsInterface.callback, 1, StringDecoder.decode("YXJnc19iaF9nYW1lX2FkX3BhcmFtcw=="), params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
