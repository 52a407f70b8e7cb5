package com.common.sdk.m.confuse.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.common.sdk.framework.interfaces.SdkResultCallback;
import com.common.sdk.framework.utils.CommonUtil;
import com.common.sdk.confuse.api.LoginManager;
import com.common.sdk.m.confuse.login.AccountLoginPage;
import com.common.sdk.m.confuse.login.BaseLoginPage;
import com.common.sdk.m.confuse.login.FastLoginView;
import com.common.sdk.m.confuse.login.ForgetPasswordView;
import com.common.sdk.m.confuse.login.MoreLoginView;
import com.common.sdk.m.confuse.login.MorePage;
import com.common.sdk.m.confuse.login.PhoneLoginPage;
import com.common.sdk.m.confuse.login.PhoneLoginPage2;
import com.common.sdk.m.confuse.prefs.SdkPrefs;
import com.common.sdk.m.utils.SessionInfo;
import com.common.sdk.open.utils.StringDecoder;

/**
 * 登录对话框 - 内部使用，管理各个登录页面的切换
 */
public class LoginDialog extends Dialog {

    private Context context;
    private SdkResultCallback callback;
    private LoginManager loader;
    private SdkResultCallback listener;

    // 屏幕尺寸
    private int screenWidth;
    private int screenHeight;

    // 内容容器
    private FrameLayout container;

    // 各个页面
    private AccountLoginPage quickLoginPage;
    private FastLoginView smsPage;
    private ForgetPasswordView registerPage;
    private PhoneLoginPage2 accountPage;
    private MoreLoginView passwordPage;
    private PhoneLoginPage phonePage;
    private MorePage morePage;

    public LoginDialog(Context context, SdkResultCallback callback) {
        super(context);
        this.listener = new LoginSdkCallback(this);
        this.context = context;
        this.callback = callback;

        // 获取屏幕尺寸
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode("d2luZG93"));
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels;
    }

    public void closeDialog(){
        this.dismiss();
    }

    private void showPage(BaseLoginPage page) {
        container.removeAllViews();
        container.addView(page.getView());
        page.release();
    }

    public void showPhoneNumber(String phone){
        phonePage.setPhoneNumber(phone);
        showPage(phonePage);
    }

    public void showQuickLogin(){
        showPage(quickLoginPage);
    }

    public void showSmsPage(){
        showPage(smsPage);
    }

    public void showRegisterPage(){
        showPage(registerPage);
    }

    public void showAccountLogin(){
        showPage(accountPage);
    }

    public void showPasswordLogin(){
        showPage(passwordPage);
    }

    public void showMorePage(){
        showPage(morePage);
    }

    public SdkResultCallback getCallback() {
        return callback;
    }

    public SdkResultCallback getListener() {
        return listener;
    }

    public LoginManager getLoader() {
        if (loader == null) {
            loader = new LoginManager(context);
        }
        return loader;
    }

    private boolean hasSavedAccount(){
        String username = SdkPrefs.getUserVname(context);
        String password = SdkPrefs.getUserPassword(context);
        return !TextUtils.isEmpty(username) && !TextUtils.isEmpty(password);
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            if (callback != null) {
                callback.onCancel(StringDecoder.decode(""));
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getContext().setTheme(CommonUtil.getResourcesID(
                StringDecoder.decode("Y29tbW9uX3Nka19sb2dpbmRpYWxvZ190aGVtZQ=="),
                StringDecoder.decode("c3R5bGU="), context));

        // 设置布局
        int layoutId = CommonUtil.getResourcesID(StringDecoder.decode("Y29tbW9uX3Nka19kaWFsb2dfbG9naW4y"),
                StringDecoder.decode("bGF5b3V0"), context);
        setContentView(layoutId);

        // 获取内容容器
        container = (FrameLayout) findViewById(CommonUtil.getResourcesID(StringDecoder.decode("Y29udGVudA=="),
                StringDecoder.decode("aWQ="), context));

        // 设置点击外部不关闭
        this.setCanceledOnTouchOutside(false);

        // 初始化各个页面
        accountPage = new PhoneLoginPage2((Activity) context, this, container, callback);
        phonePage = new PhoneLoginPage((Activity) context, this, container, callback);
        smsPage = new FastLoginView((Activity) context, this, container, callback);
        quickLoginPage = new AccountLoginPage((Activity) context, this, container, callback);
        registerPage = new ForgetPasswordView((Activity) context, this, container, callback);
        passwordPage = new MoreLoginView((Activity) context, this, container, callback);
        morePage = new MorePage((Activity) context, this, container, callback);

        // 根据模式和保存的账号信息决定初始页面
        if (SessionInfo.pageMode == 2) {
            // 模式2：显示更多页面
            showMorePage();
        } else if (hasSavedAccount()) {
            // 有保存的账号密码，显示快速登录
            showQuickLogin();
        } else {
            // 没有保存的账号密码，显示账号登录
            showAccountLogin();
        }
    }
}
