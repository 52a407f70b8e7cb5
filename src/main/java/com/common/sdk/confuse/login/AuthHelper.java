package com.common.sdk.confuse.login;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.common.sdk.framework.http.HttpCallBack;
import com.common.sdk.framework.http.HttpManager;
import com.common.sdk.framework.http.HttpRequest;
import com.common.sdk.framework.interfaces.DialogCallback;
import com.common.sdk.framework.utils.RequestParamsBuilder;
import com.common.sdk.framework.web.SdkWebManager;
import com.common.sdk.m.confuse.dialog.PlayTimeHelper;
import com.common.sdk.m.confuse.prefs.SdkPrefs;
import com.common.sdk.app.http.ApiConfig;
import com.common.sdk.m.utils.MViewUtil;
import com.common.sdk.m.utils.SdkLog;
import com.common.sdk.open.interfaces.CommonCallback;
import com.common.sdk.open.utils.C;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 认证与登录流程的核心逻辑。
 * 处理认证网页展示、用户信息请求、登录请求与认证配置解析。
 */
public class AuthHelper {

    static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 弹出认证网页。
     */
    static void showAuthDialog(Context context, boolean isBack, boolean transparent, DialogCallback dcb) {
        SdkWebManager.showAuthWebDialog(context, ApiConfig.pageId, isBack, transparent, new AuthWebCallback(dcb, context));
    }

    /**
     * 回调不为空时通知失败。
     */
    static void notifyFail(DialogCallback callback, String data) {
        if (callback != null) {
            callback.onFail(data);
        }
    }

    /**
     * 请求用户信息。
     */
    public static void requestUserInfo(Context context, HttpCallBack httpCallBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put(C.o("cGlk"), SdkPrefs.getGamePid(context));
        params.put(C.o("Z2lk"), SdkPrefs.getGameId(context));
        params.put(C.o("dW5hbWU="), SdkPrefs.getUserName(context));
        params.put(C.o("YWNjZXNzX3Rva2Vu"), SdkPrefs.getUserToken(context));
        params.put(C.o("dG0="), C.o("") + (System.currentTimeMillis() / 1000));
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setUrl(ApiConfig.bindInfo);
        httpRequest.setParams(params);
        httpRequest.setShowDialog(false);
        HttpManager httpManager = new HttpManager(context);
        httpManager.setLogEnabled(SdkLog.enabled);
        httpManager.get2(httpRequest, new HttpCallBackWrapper(httpCallBack));
    }

    /**
     * 登录主流程。
     */
    public static void login(Context context, Bundle data, CommonCallback action) {
        LoginFlowCallback flowCallback = new LoginFlowCallback(context, action);

        String loginType = C.o("bG9naW4=");
        try {
            boolean useAltType = data.getBoolean(C.o("aXNfcmVn"));
            if (useAltType) {
                loginType = C.o("cmVn");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        HashMap<String, String> params = new HashMap<>();
        params.put(C.o("cGlk"), SdkPrefs.getGamePid(context));
        params.put(C.o("Z2lk"), SdkPrefs.getGameId(context));
        params.put(C.o("YWNjZXNzX3Rva2Vu"), SdkPrefs.getUserToken(context));
        params.put(C.o("dHlwZQ=="), loginType);
        params.put(C.o("dG0="), C.o("") + System.currentTimeMillis() / 1000);
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setUrl(ApiConfig.bindIdConf);
        httpRequest.setParams(RequestParamsBuilder.signParams(context, params));
        httpRequest.setShowDialog(false);
        HttpManager httpManager = new HttpManager(context);
        httpManager.setLogEnabled(SdkLog.enabled);
        httpManager.get2(httpRequest, new LoginResponseCallback(context, flowCallback));
    }

    /**
     * 处理认证配置，已做出处理时返回 true。
     */
    public static boolean handleAuthConfig(Context mContext, JSONObject obj, DialogCallback dcb) {
        try {
            if (obj != null && obj.has(C.o("YXV0aA=="))) {
                JSONObject authObj = obj.optJSONObject(C.o("YXV0aA=="));
                boolean needAuth = authObj.optBoolean(C.o("bmVlZF9hdXRo"), false);
                boolean enterGame = authObj.optBoolean(C.o("ZW50ZXJfZ2FtZQ=="), true);
                boolean play = authObj.optBoolean(C.o("cGxheQ=="), true);
                String msg = authObj.optString(C.o("bXNn"), C.o(""));
                boolean isTip = obj.optBoolean(C.o("Y2FuX2JhY2s="), false);
                boolean isTransparent = authObj.optBoolean(C.o("aXNfdHJhbnNwYXJlbnQ="), true);

                if (needAuth) {
                    MViewUtil.showTips(mContext, msg, new AuthDialogResultCallback(mContext, isTip, isTransparent, dcb));
                    return true;
                } else if (!enterGame) {
                    showExitTips(mContext, msg);
                    return true;
                } else if (!play) {
                    if (dcb != null) {
                        dcb.onFail(msg);
                    } else {
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 显示退出提示。
     */
    public static void showExitTips(final Context mContext, String msg) {
        if (PlayTimeHelper.isAntiAddictionOn()) {
            PlayTimeHelper.showPlayTimeDialog(mContext);
        } else {
            MViewUtil.showTips(mContext, msg, new ExitResultCallback());
        }
    }
}
