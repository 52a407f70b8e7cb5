package com.common.sdk.open.interfaces;

import com.common.sdk.open.utils.StringDecoder;

import org.json.JSONObject;

public interface CommonCallback {
    int CODE_SUCCESS = 1;
    int CODE_ERROR = 2;
    int CODE_LOAD = 1;
    int CODE_SHOW = 4;
    int CODE_CLICK = 5;
    int CODE_TRANSFORM = 6;
    int CODE_REWARD = 7;
    int CODE_DOWNLOAD = 8;
    int CODE_DOWNLOADED = 9;
    int CODE_INSTALL = 10;
    int CODE_DESTROY = 11;

    String MODULE_NAME = StringDecoder.decode("bW9kdWxl");
    String EVENT_NAME = StringDecoder.decode("bWV0aG9k");
    String ARGS_CODE = StringDecoder.decode("Y29kZQ==");
    String ARGS_MSG = StringDecoder.decode("bXNn");

    void callback(JSONObject o);
}
