/*
 * Process-wide facade over the SdkImpl core: each interface call is forwarded to the core, and the
 * user-facing flows (login, switch, pay, exit) first hide the floating ball and wrap the caller's
 * callback so the ball returns, and the static login flag is updated, when the flow ends. Logout
 * clean-up lives in the wrapper given to setUserLogoutCallback; userLogout itself only forwards.
 * init must run before any other instance method, since it creates the core and stores the context
 * the wrappers and refreshCore use.
 */
package com.common.sdk.m.confuse.entry;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.common.sdk.framework.interfaces.ResultCallback;
import com.common.sdk.framework.interfaces.SdkResultCallback;
import com.common.sdk.framework.pay.PayInfoBean;
import com.common.sdk.framework.utils.LogUtil;
import com.common.sdk.confuse.api.AccountApi;
import com.common.sdk.confuse.api.LoginManager;
import com.common.sdk.m.confuse.login2.SdkImpl;
import com.common.sdk.open.utils.StringDecoder;
import com.common.sdk.s.core.interfaces.SdkInterface;

import java.util.HashMap;

public class SdkEntry implements SdkInterface {
    @SuppressLint("StaticFieldLeak")
    private static volatile SdkEntry instance;
    /**
     * Set true by the login and switch wrappers on success, and false by the exit and logout
     * wrappers on success.
     */
    public static boolean userLoggedIn;
    /**
     * Zero-length array used only as the monitor in getInstance.
     */
    private static final byte[] lock = new byte[0];

    Context context;
    SdkImpl core;

    private AccountApi store;
    private LoginManager reporter;

    private SdkEntry() {
    }

    @Override
    public void init(Context context, String sdkId, ResultCallback callback) {
        this.context = context;
        // Each call builds a fresh core and replaces the previous reference.
        this.core = new SdkImpl(context);
        core.init(context, sdkId, callback);

        store = new AccountApi(context);
        reporter = new LoginManager(context);
    }

    @Override
    public void onPause() {
        core.onPause();
    }

    @Override
    public void onResume() {
        core.onResume();
    }

    @Override
    public void onStop() {
        core.onStop();
    }

    @Override
    public void setUserLogoutCallback(SdkResultCallback callback) {
        // Wrapped so a successful logout also overwrites the saved user data and resets
        // userLoggedIn.
        LogoutCallbackWrapper wrapper = new LogoutCallbackWrapper(this, callback);
        core.setUserLogoutCallback(wrapper);
    }

    @Override
    public void setUserSwitchCallback(SdkResultCallback callback) {
        // Passed through unwrapped, unlike userSwitch, so this callback does not touch the float
        // ball or the login flag here.
        core.setUserSwitchCallback(callback);
    }

    @Override
    public void submitRoleInfo(HashMap<String, String> roleMap) {
        core.submitRoleInfo(roleMap);
    }

    @Override
    public void userExit(Context context, SdkResultCallback callback) {
        // The hide is only posted to the main looper, so it may run after the core call below has
        // started.
        hideFloatBall(context);
        core.userExit(context, new ExitCallbackWrapper(this, callback, context));
    }

    @Override
    public void userLogin(Context context, SdkResultCallback callback) {
        hideFloatBall(context);
        core.userLogin(context, new LoginCallbackWrapper(this, context, callback));
    }

    @Override
    public void userLogout() {
        core.userLogout();
    }

    @Override
    public void userPay(Context context, PayInfoBean payInfoBean, SdkResultCallback callback) {
        hideFloatBall(context);
        core.userPay(context, payInfoBean, new PayCallbackWrapper(this, callback, context));
    }

    @Override
    public void userSwitch(Context context, SdkResultCallback callback) {
        hideFloatBall(context);
        core.userSwitch(context, new SwitchCallbackWrapper(this, context, callback));
    }

    public static SdkEntry getInstance() {
        // The first check skips locking once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new SdkEntry();
                }
            }
        }
        return instance;
    }

    public void refreshCore() {
        // Uses the context stored by init, not one supplied by the caller.
        core.showBindDialog(context);
    }

    public void showFloatBall(Context context) {
        LogUtil.error(SdkEntry.class.getName(), StringDecoder.decode("c2hvd0Zsb2F0"));
        // Posting to the main looper lets show and hide be called from any thread while the window
        // change itself runs on the main thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new ShowFloatRunnable(this, context));
    }

    public void hideFloatBall(Context context) {
        LogUtil.error(SdkEntry.class.getName(), StringDecoder.decode("aGlkZUZsb2F0"));
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new HideFloatRunnable(this, context));
    }

    /**
     * 平台销毁时隐藏悬浮窗
     */
    public void destroy(Context context) {
        hideFloatBall(context);
    }
}
