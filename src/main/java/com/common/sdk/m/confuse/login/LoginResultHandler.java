package com.common.sdk.m.confuse.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.common.sdk.confuse.util.Logger;
import com.common.sdk.open.utils.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResultHandler extends Handler {
    final FastLoginView page;

    LoginResultHandler(FastLoginView loginView) {
        super();
        page = loginView;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        Logger.info(StringDecoder.o("6aqM6K+B5rOo5YaM5L+h5oGv"));
        Bundle bundle = (Bundle) message.obj;
        String msg = bundle.getString(StringDecoder.o("Y29udGVudA=="));
        String password = bundle.getString(StringDecoder.o("cGFzc3dvcmQ="));
        String loginType = bundle.getString(StringDecoder.o("bG9naW5UeXBl"));

        try {
            if (msg != null) {
                JSONObject json = new JSONObject(msg);
                json.put(StringDecoder.o("aXNfcmVn"), true);
                json.put(StringDecoder.o("bG9naW5UeXBl"), loginType);
                page.controller.getLoader().login(json.toString(), password, Boolean.valueOf(false), false, page.controller.getListener());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
