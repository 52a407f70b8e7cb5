package com.common.sdk.framework.http;

import android.content.Context;
import android.text.TextUtils;

import com.common.sdk.framework.utils.LogUtil;
import com.common.sdk.framework.view.loading.LoadingDialog;
import com.common.sdk.m.confuse.log.LogDispatcher;
import com.common.sdk.open.main.OpenHttpUtils;
import com.common.sdk.open.utils.StringDecoder;

import java.util.HashMap;

public class HttpManager {
    LoadingDialog loadingDialog;
    public final String emptyUrlMessage;
    public final String methodGet;
    public final String methodPost;
    public final String nullRequestMessage;
    private boolean logEnabled;
    private Context context;

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    public HttpManager(Context context) {
        String str = StringDecoder.decode("6K+35rGC5Y+C5pWw5LiN6IO95Li656m6");
        this.nullRequestMessage = str;
        String str2 = StringDecoder.decode("6K+35rGC5Zyw5Z2A5LiN6IO95Li656m6");
        this.emptyUrlMessage = str2;
        String str3 = StringDecoder.decode("R0VU");
        this.methodGet = str3;
        String str4 = StringDecoder.decode("UE9TVA==");
        this.methodPost = str4;
        this.logEnabled = LogUtil.enabled;
        this.context = context;
    }

    public void post2(HttpRequest httpRequest, HttpCallBack callback) {
        request(StringDecoder.decode("UE9TVA=="), httpRequest, callback);
    }

    public void get2(HttpRequest httpRequest, HttpCallBack callback) {
        request(StringDecoder.decode("R0VU"), httpRequest, callback);
    }

    public void request(String method, HttpRequest httpRequest, HttpCallBack callback) {
        String nullMessage = StringDecoder.decode("6K+35rGC5Y+C5pWw5LiN6IO95Li656m6");
        if (httpRequest == null) {
            callback.onFail(0, nullMessage);
            return;
        }
        String url = httpRequest.getUrl();
        HashMap<String, String> params = httpRequest.getParams();
        boolean showDialog = httpRequest.isShowDialog();
        String msg = httpRequest.getMessage();
        if (TextUtils.isEmpty(url)) {
            String str = StringDecoder.decode("6K+35rGC5Zyw5Z2A5LiN6IO95Li656m6");
            callback.onFail(404, str);
            logDebug(str);
            return;
        }
        if (showDialog) {
            if (this.loadingDialog == null) {
                LoadingDialog loadingDialog = new LoadingDialog(this.context);
                this.loadingDialog = loadingDialog;
                loadingDialog.setCancelable(false);
            }
            LoadingDialog loadingDialog2 = this.loadingDialog;
            if (loadingDialog2 != null && !loadingDialog2.isShowing()) {
                this.loadingDialog.show();
                if (!TextUtils.isEmpty(msg)) {
                    this.loadingDialog.setMessage(msg);
                }
            }
        }
        logInfo(StringDecoder.decode("Pj4+Pj4+Pj4+Pls=") + method + StringDecoder.decode("XXtSZXF1ZXN0fTogPiAK") + url + StringDecoder.decode("Cg==") + params.toString());
        if (StringDecoder.decode("UE9TVA==").equals(method)) {
            OpenHttpUtils.getInstance().post(url, params, new PostCallback(this, method, url, callback));
        } else {
            OpenHttpUtils.getInstance().get(url, params, new GetCallback(this, method, url, callback));
        }
    }

    void logInfo(String msg) {
        if (this.logEnabled) {
            LogDispatcher.info(StringDecoder.decode("Y29tbW9uX3Nka19odHRw"), msg);
        }
    }

    final void logDebug(String msg) {
        if (this.logEnabled) {
            LogDispatcher.warn(StringDecoder.decode("Y29tbW9uX3Nka19odHRw"), msg);
        }
    }
}
