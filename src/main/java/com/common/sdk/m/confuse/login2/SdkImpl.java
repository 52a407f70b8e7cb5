package com.common.sdk.m.confuse.login2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.common.sdk.framework.interfaces.ResultCallback;
import com.common.sdk.framework.interfaces.SdkResultCallback;
import com.common.sdk.framework.pay.PayInfoBean;
import com.common.sdk.framework.pay.PayWebDialog;
import com.common.sdk.framework.utils.CommonUtil;
import com.common.sdk.framework.utils.LogUtil;
import com.common.sdk.framework.utils.ToastUtils;
import com.common.sdk.confuse.api.AccountApi;
import com.common.sdk.confuse.api.LoginManager;
import com.common.sdk.m.confuse.dialog2.LoginDialog;
import com.common.sdk.m.confuse.floatmenu.FloatBallManager;
import com.common.sdk.m.confuse.prefs.SdkPrefs;
import com.common.sdk.confuse.settings.ConfigLoader;
import com.common.sdk.confuse.settings.UserSettings;
import com.common.sdk.confuse.util.Logger;
import com.common.sdk.open.utils.StringDecoder;
import com.common.sdk.auth.app.login.AutoLoginDialog;
import com.common.sdk.auth.app.login.LoginBindDialog;
import com.common.sdk.s.core.interfaces.SdkInterface;

import java.util.HashMap;

/**
 * SdkInterface 实现类
 */
public class SdkImpl implements SdkInterface {
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    // 前台状态标记：onResume 及显示悬浮窗时置 true，onPause、onStop 及隐藏悬浮窗时置 false
    public static boolean resumed = false;

    private LoginDialog loginDialog;
    private LoginBindDialog floatDialog;

    @Override
    public void submitRoleInfo(HashMap<String, String> arg0) {
    }

    AccountApi payManager;

    LoginManager accountApi;

    public SdkImpl(Context appContext) {
        SdkImpl.appContext = appContext;
    }

    /**
     * 展示绑定弹窗，关闭后显示悬浮窗
     */
    public void showBindDialog(Context context) {
        if (null != floatDialog && floatDialog.isShowing()) {
            floatDialog.dismiss();
        }
        floatDialog = null;
        floatDialog = new LoginBindDialog(context);
        floatDialog.setCancelable(true);
        floatDialog.setCanceledOnTouchOutside(false);
        floatDialog.setOnDismissListener(new DismissFloatListener(this, context));
        floatDialog.show();
    }

    @Override
    public void init(Context appContext, String appKey, ResultCallback result) {
        this.appContext = appContext;
        SdkPrefs.setGameKey(appContext, appKey);

        ConfigLoader.loadConfig(appContext);
        payManager = new AccountApi(appContext);
        accountApi = new LoginManager(appContext);

        String initGameData = SdkPrefs.getInitGameData(appContext);
        if (TextUtils.isEmpty(initGameData)) {
            result.onFail(StringDecoder.decode("6Ieq6JClU0RL5Yid5aeL5YyW5pWw5o2u5Li656m6"));
            return;
        }
        accountApi.handleInit(initGameData, new InitCallback(this, result));

        // 重置主动登录标记
        UserSettings.setSelfLogin(appContext, false);
    }

    @Override
    public void onPause() {
        Logger.info(StringDecoder.decode("U2RrTWFuYWdlci1vblBhdXNl"));
        resumed = false;
        FloatBallManager.getInstance((Activity) appContext).hide();
    }

    @Override
    public void onResume() {
        Logger.info(StringDecoder.decode("U2RrTWFuYWdlci1vblJlc3VtZQ=="));
        resumed = true;
        if (!loginDialogShowing && !payDialogShowing) {
            FloatBallManager.getInstance((Activity) appContext).show();
        }
    }

    @Override
    public void onStop() {
        resumed = false;
    }

    // 登出回调
    public static SdkResultCallback logoutCallback;

    // 切换账号回调
    public static SdkResultCallback switchCallback;

    @Override
    public void setUserLogoutCallback(final SdkResultCallback callback) {
        logoutCallback = callback;
    }

    @Override
    public void setUserSwitchCallback(SdkResultCallback callback) {
        switchCallback = callback;
    }

    @Override
    public void userExit(Context context, SdkResultCallback callback) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new ExitRunnable(this, context, callback));
    }

    // 账号弹窗是否正在展示；展示时 onResume 不显示悬浮窗
    public static boolean loginDialogShowing = false;
    // 支付弹窗是否正在展示；展示时 onResume 不显示悬浮窗
    public static boolean payDialogShowing = false;

    // 支付结果回调
    public static SdkResultCallback payCallback;

    @Override
    public void userLogin(Context context, SdkResultCallback callback) {
        // 标记为主动登录
        UserSettings.setSelfLogin(appContext, true);
        if (null == callback) {
            ToastUtils.showToast(context, CommonUtil.getStringByName(StringDecoder.decode("Y29tbW9uX3Nka190aXBzX2xvZ2luX25vX2NhbGxiYWNr"), context));
            return;
        }
        String username = SdkPrefs.getUserName(context);
        String vusername = SdkPrefs.getUserVname(context);
        boolean allowLogin = UserSettings.isPhoneQuickLogin(context);
        String token = SdkPrefs.getUserToken(context);
        if (UserSettings.isVisitor(context) || TextUtils.isEmpty(username) || TextUtils.isEmpty(
            vusername) || TextUtils.isEmpty(token)) {
            showAccountDialog(context, callback);
            return;
        }
        showAutoLoginDialog(username, vusername, allowLogin, callback);
    }

    @Override
    public void userLogout() {
        if (null != logoutCallback) {
            logoutCallback.onSuccess(new Bundle());
        }
    }

    @Override
    public void userPay(Context context, PayInfoBean payInfo, SdkResultCallback callback) {
        if (null == callback) {
            ToastUtils.showToast(context,
                CommonUtil.getStringByName(StringDecoder.decode("Y29tbW9uX3Nka190aXBzX3BheV9ub19jYWxsYmFjaw=="), context));
            return;
        }
        payCallback = callback;
        String token = SdkPrefs.getUserToken(context);
        if (TextUtils.isEmpty(token)) {
            callback.onFail(CommonUtil.getStringByName(StringDecoder.decode("Y29tbW9uX3Nka190aXBzX25vdF9sb2dpbmVk"), context));
            return;
        }
        payManager.submitOrder(payInfo, new PayOrderCallback(this, callback, context, payInfo), true);
    }

    @Override
    public void userSwitch(Context context, SdkResultCallback result) {
        // 标记为主动登录
        UserSettings.setSelfLogin(appContext, true);
        if (UserSettings.isPayNoticeShown(context)) {
            result.onSuccess(new Bundle());
        } else {
            showAccountDialog(context, result);
        }
    }

    /**
     * 展示支付弹窗（内嵌WebView）
     * 支付窗口打开后不显示悬浮按钮，关闭后恢复显示
     */
    public void showPayDialog(Context context, String url, PayInfoBean payInfo, SdkResultCallback callback) {
        hideFloatWindow(context);
        PayWebDialog dialog = new PayWebDialog(context, url, callback, payInfo);
        dialog.show();
        SdkImpl.payDialogShowing = true;
        dialog.setOnDismissListener(new PayDialogDismissListener(this, context));
    }

    /**
     * 展示悬浮按钮
     */
    public void showFloatWindow(Context context) {
        LogUtil.error(SdkImpl.class.getName(), StringDecoder.decode("c2hvd0Zsb2F0"));
        resumed = true;
        if (hasLoginSession()) {
            FloatBallManager.getInstance((Activity) context).show();
        }
    }

    // 账号弹窗是否可取消，每次展示后重置为 true
    public static boolean cancelable = true;

    /**
     * 展示账号弹窗
     */
    public void showAccountDialog(Context context, SdkResultCallback callback) {
        if (null != loginDialog && loginDialog.isShowing()) {
            loginDialog.dismiss();
        }
        loginDialog = null;
        loginDialog = new LoginDialog(context, callback);
        loginDialog.setOnDismissListener(new LoginDialogDismissListener(this));
        loginDialog.setCancelable(cancelable);
        loginDialog.setCanceledOnTouchOutside(cancelable);
        cancelable = true;
        if (null != loginDialog && !loginDialog.isShowing()) {
            loginDialog.show();
            loginDialogShowing = true;
        }
    }

    /**
     * 隐藏悬浮按钮
     */
    public void hideFloatWindow(Context context) {
        LogUtil.error(SdkImpl.class.getName(), StringDecoder.decode("aGlkZUZsb2F0"));
        resumed = false;
        FloatBallManager.getInstance((Activity) context).hide();
    }

    private void showAutoLoginDialog(String u, String vu, boolean allowLogin, SdkResultCallback result) {
        AutoLoginDialog autoDialog = new AutoLoginDialog(appContext);
        AutoLoginDialog.AutoLoginListener li =
            new AutoLoginHandler(this, result, u, vu, allowLogin);
        autoDialog.setListener(li);
        autoDialog.show();
        autoDialog.setName(vu);
    }

    private boolean hasLoginSession() {
        String token = SdkPrefs.getUserToken(appContext);
        return !TextUtils.isEmpty(token) && UserSettings.isSelfLogin(appContext);
    }
}
