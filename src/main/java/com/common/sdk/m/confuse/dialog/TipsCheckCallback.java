package com.common.sdk.m.confuse.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.common.sdk.framework.http.HttpCallBack;
import com.common.sdk.framework.interfaces.ResultCallback;
import com.common.sdk.m.utils.MViewUtil;
import com.common.sdk.m.utils.SdkBootstrap;
import com.common.sdk.m.utils.SdkLog;
import com.common.sdk.open.utils.C;

import org.json.JSONObject;

final class TipsCheckCallback implements HttpCallBack {
    final ResultCallback callback;
    final Context context;

    TipsCheckCallback(ResultCallback resultCallback, Context ctx) {
        callback = resultCallback;
        context = ctx;
    }

    @Override
    public void onFail(int status, String reason) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void onSuccess(String response) {
        SdkLog.warn(C.o("Y29udGVudCA9IA==") + response);
        try {
            JSONObject root = new JSONObject(response);
            int status = root.optInt(C.o("Y29kZQ=="));
            if (status != 200) {
                if (callback != null) {
                    callback.onSuccess();
                }
                return;
            }
            JSONObject payload = root.optJSONObject(C.o("ZGF0YQ=="));
            if (payload == null) {
                if (callback != null) {
                    callback.onSuccess();
                }
                return;
            }
            int result = payload.optInt(C.o("YXV0aF9yZXN1bHQ="));
            int level = payload.optInt(C.o("YWdl"));
            if (result != 1) {
                if (callback != null) {
                    callback.onSuccess();
                }
                return;
            }
            String message;
            if (level >= 8) {
                if (level >= 16) {
                    if (level >= 18) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                        return;
                    }
                    String encoded = SdkBootstrap.sdkProperties.getProperty(C.o("YXNfcHBfMTg="), C.o(""));
                    if (TextUtils.isEmpty(encoded)) {
                        message = C.o("5qC55o2u44CK5YWz5LqO6Ziy5q2i5rKJ6L+3572R57uc5ri45oiP55qE6YCa55+l44CL77yM5ri45oiP5LitMTblkajlsoHku6XkuIrmnKrmu6ExOOWRqOWygeeahOeUqOaIt++8jOWNleasoeWFheWAvOmHkemineS4jeW+l+i2hei/hzEwMOWFg+S6uuawkeW4ge+8jOavj+aciOWFheWAvOmHkeminee0r+iuoeS4jeW+l+i2hei/hzQwMOWFg+S6uuawkeW4geOAgg==");
                    } else {
                        byte[] decoded = Base64.decode(encoded.getBytes(C.o("VVRGLTg=")), 0);
                        message = new String(decoded);
                    }
                } else {
                    String encoded = SdkBootstrap.sdkProperties.getProperty(C.o("YXNfcHBfMTY="), C.o(""));
                    if (TextUtils.isEmpty(encoded)) {
                        message = C.o("5qC55o2u44CK5YWz5LqO6Ziy5q2i5rKJ6L+3572R57uc5ri45oiP55qE6YCa55+l44CL77yM5ri45oiP5LitOOWRqOWygeS7peS4iuacqua7oTE25ZGo5bKB55qE55So5oi377yM5Y2V5qyh5YWF5YC86YeR6aKd5LiN5b6X6LaF6L+HNTDlhYPkurrmsJHluIHvvIzmr4/mnIjlhYXlgLzph5Hpop3ntK/orqHkuI3lvpfotoXov4cyMDDlhYPkurrmsJHluIHjgII=");
                    } else {
                        byte[] decoded = Base64.decode(encoded.getBytes(C.o("VVRGLTg=")), 0);
                        message = new String(decoded);
                    }
                }
            } else {
                String encoded = SdkBootstrap.sdkProperties.getProperty(C.o("YXNfcHBfOA=="), C.o(""));
                if (TextUtils.isEmpty(encoded)) {
                    message = C.o("5qC55o2u44CK5YWz5LqO6Ziy5q2i5rKJ6L+3572R57uc5ri45oiP55qE6YCa55+l44CL77yM5pys5ri45oiP5LiN5Li65pyq5ruhOOWRqOWygeeahOeUqOaIt+aPkOS+m+a4uOaIj+WFheWAvOacjeWKoeOAgg==");
                } else {
                    byte[] decoded = Base64.decode(encoded.getBytes(C.o("VVRGLTg=")), 0);
                    message = new String(decoded);
                }
                // Below the lowest threshold the tips always end in a failure callback
                MViewUtil.showTips(context, message, new TipsResultCallback(this));
                return;
            }
            MViewUtil.showTips(context, message, callback);
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }
}
