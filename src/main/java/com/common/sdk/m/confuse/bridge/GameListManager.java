package com.common.sdk.m.confuse.bridge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.common.sdk.framework.utils.RequestParamsBuilder;
import com.common.sdk.framework.web.SdkWebDialog;
import com.common.sdk.m.confuse.prefs.SdkPrefs;
import com.common.sdk.app.http.ApiConfig;
import com.common.sdk.app.http.HttpManager;
import com.common.sdk.m.utils.SdkLog;
import com.common.sdk.open.interfaces.CommonCallback;
import com.common.sdk.open.utils.SpUtils;
import com.common.sdk.open.utils.StringDecoder;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class GameListManager {
    public static final String CACHE_KEY = StringDecoder.decode("Z2FtZV9saXN0X3YyX2NyZWF0ZV9ldmVudA==");
    static JSONObject cachedData = new JSONObject();
    static Dialog dialog = null;

    public static void clearCacheFlag(Context context) {
        SpUtils.put(context, StringDecoder.decode("Z2FtZV9saXN0X3YyX2NyZWF0ZV9ldmVudA=="), Integer.valueOf(0));
    }

    public static void requestGameList(Context context) {
        if (TextUtils.isEmpty(ApiConfig.adGameConfV2Url)) {
            SdkLog.warn(StringDecoder.decode("QmhHYW1lVjJNb2R1bGUuaW5pdERhdGEgQVBJX0FEX0dBTUVfVjIgaXMgZW1wdHk="));
            return;
        }
        HashMap params = new HashMap<>();
        params.put(StringDecoder.decode("Z2lk"), SdkPrefs.getGameId(context));
        params.put(StringDecoder.decode("cGlk"), SdkPrefs.getGamePid(context));
        params.put(StringDecoder.decode("cF9taWQ="), SdkPrefs.getGamePMid(context));
        params.put(StringDecoder.decode("bWlk"), SdkPrefs.getGameMid(context));
        params.put(StringDecoder.decode("dG0="), StringDecoder.decode("") + (System.currentTimeMillis() / 1000));
        HttpManager.getInstance(context).doRequest(StringDecoder.decode("R0VU"), ApiConfig.adGameConfV2Url, params, false, new GameListCallback());
    }

    public static void tryShow(Activity context) {
        try {
            if (SpUtils.get(context, StringDecoder.decode("Z2FtZV9saXN0X3YyX2NyZWF0ZV9ldmVudA=="), Integer.valueOf(0)).intValue() == 0) {
                SdkLog.warn(StringDecoder.decode("QmhHYW1lVjJNb2R1bGUuaGFuZGxlIGNhY2hlIGtleSA9IDA="));
            } else if (dialog != null && dialog.isShowing()) {
                SdkLog.warn(StringDecoder.decode("QmhHYW1lVjJNb2R1bGUuaGFuZGxlIGdhbWVEaWFsb2cgbm9udWxsICwgaXMgZ2FtaW5n"));
            } else if (cachedData.optInt(StringDecoder.decode("c3RhdHVz"), 0) == 0) {
                SdkLog.warn(StringDecoder.decode("QmhHYW1lVjJNb2R1bGUuaGFuZGxlIHN0YXR1cyBkaXNhYmxl"));
            } else if (TextUtils.isEmpty(ApiConfig.gameListUrl)) {
                SdkLog.warn(StringDecoder.decode("QmhHYW1lVjJNb2R1bGUuaGFuZGxlIEFQSV9BRF9HQU1FX0xJU1QgdXJsIGVtcHR5"));
            } else {
                showDialog(context, new JSONObject(), new LogResultCallback());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showDialog(Activity activity, JSONObject config, CommonCallback callback) {
        try {
            SdkLog.warn(StringDecoder.decode("QmhHYW1lVjJNb2R1bGUuc2hvd1dlYkRpYWxvZyBjb25maWcgPSA=") + config);
            boolean tmpTp = config.optBoolean(StringDecoder.decode("aXNUcmFuc3BhcmVudA=="), false);
            boolean tmpCa = config.optBoolean(StringDecoder.decode("aXNDYW5jZWxhYmxl"), false);
            // Server-side settings take precedence over the caller's config
            boolean transparent = cachedData.optBoolean(StringDecoder.decode("aXNUcmFuc3BhcmVudA=="), tmpTp);
            boolean cancelable = cachedData.optBoolean(StringDecoder.decode("aXNDYW5jZWxhYmxl"), tmpCa);
            String url = RequestParamsBuilder.buildSignedUrl(activity, ApiConfig.gameListUrl);
            JSONObject extra = config.optJSONObject(StringDecoder.decode("YXJnc19iaF9nYW1lX2FkX3BhcmFtcw=="));
            if (extra != null && extra.length() > 0) {
                // Append the extra arguments as query parameters
                StringBuilder sb = new StringBuilder(url);
                sb.append(StringDecoder.decode(url.contains(StringDecoder.decode("Pw==")) ? "Jg==" : "Pw=="));
                Iterator<String> it = extra.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    sb.append(key);
                    sb.append(StringDecoder.decode("PQ=="));
                    sb.append(extra.optString(key));
                    sb.append(StringDecoder.decode("Jg=="));
                }
                sb.setLength(sb.length() - 1);
                url = sb.toString();
            }
            SdkWebDialog webDialog = new SdkWebDialog(activity);
            dialog = webDialog;
            webDialog.setUrl(url);
            webDialog.setTransparentBackground(transparent);
            webDialog.setCancelable(cancelable);
            webDialog.setCanceledOnTouchOutside(cancelable);
            webDialog.setGoBackEnabled(false);
            webDialog.setLoadingEnabled(false);
            webDialog.setOnDismissListener(new ClearDialogListener());
            webDialog.setCallback(new ForwardCallbackWrapper(callback));
            webDialog.setJsInterface(new WebCloseJsInterface(activity, webDialog, activity, callback));
            webDialog.reload();
            webDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setCacheFlag(Context context) {
        SpUtils.put(context, StringDecoder.decode("Z2FtZV9saXN0X3YyX2NyZWF0ZV9ldmVudA=="), Integer.valueOf(1));
    }
}
