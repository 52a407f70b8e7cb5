package com.common.sdk.app.http;

import android.os.Bundle;

import com.common.sdk.framework.http.HttpCallBack;
import com.common.sdk.m.confuse.log.LogDispatcher;
import com.common.sdk.m.utils.SdkLog;
import com.common.sdk.open.utils.StringDecoder;

class RoleLogCallback implements HttpCallBack {
    final HttpManager owner;

    final String action;

    final String roleInfo;

    RoleLogCallback(HttpManager param1HttpManager, String param1String1, String param1String2) {
        this.owner = param1HttpManager;
        this.action = param1String1;
        this.roleInfo = param1String2;
    }

    public void onFail(int param1Int, String param1String) {
        SdkLog.info(this.action + StringDecoder.decode("6KeS6Imy5o+Q5Lqk5aSx6LSl"));
        if (LogDispatcher.operationEnabled) {
            try {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode("bG9nVHlwZQ=="), StringDecoder.decode("cm9sZQ=="));
                bundle.putString(StringDecoder.decode("YWN0aW9u"), this.action);
                bundle.putString(StringDecoder.decode("cm9sZV9pbmZv"), this.roleInfo);
                bundle.putString(StringDecoder.decode("cmVzdWx0"), StringDecoder.decode("ZmFpbA=="));
                bundle.putString(StringDecoder.decode("Y29kZQ=="), String.valueOf(param1Int));
                bundle.putString(StringDecoder.decode("ZXJyb3JNc2c="), param1String);
                LogDispatcher.logOperation(bundle);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    public void onSuccess(String param1String) {
        SdkLog.info(this.action + StringDecoder.decode("6KeS6Imy5o+Q5Lqk5oiQ5Yqf"));
        if (LogDispatcher.operationEnabled) {
            try {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode("bG9nVHlwZQ=="), StringDecoder.decode("cm9sZQ=="));
                bundle.putString(StringDecoder.decode("YWN0aW9u"), this.action);
                bundle.putString(StringDecoder.decode("cm9sZV9pbmZv"), this.roleInfo);
                bundle.putString(StringDecoder.decode("cmVzdWx0"), StringDecoder.decode("c3VjY2Vzcw=="));
                bundle.putString(StringDecoder.decode("Y29udGVudA=="), param1String);
                LogDispatcher.logOperation(bundle);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }
}
