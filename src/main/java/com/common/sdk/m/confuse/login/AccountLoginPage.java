package com.common.sdk.m.confuse.login;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.common.sdk.confuse.api.AccountApi;
import com.common.sdk.confuse.settings.UserSettings;
import com.common.sdk.framework.interfaces.SdkResultCallback;
import com.common.sdk.framework.utils.CommonUtil;
import com.common.sdk.m.confuse.dialog2.LoginDialog;
import com.common.sdk.m.confuse.dialog2.LoginHelper;
import com.common.sdk.m.confuse.prefs.SdkPrefs;
import com.common.sdk.open.utils.StringDecoder;

/**
 * 账号登录页
 */
public class AccountLoginPage extends BaseLoginPage implements View.OnClickListener {

    private final AccountApi accountClient;

    private ImageView backButton;
    private View usernameLayout;
    private EditText usernameInput;
    private ImageView clearUsernameButton;
    private ImageView moreUsernameButton;
    private EditText passwordInput;
    private ImageView eyeButton;
    private TextView registerText;
    private TextView register2Text;
    private TextView forgetPasswordText;
    private View agreementLayout;
    private ImageView agreementCheck;
    private TextView agreementText;
    Button loginButton;
    private PopupWindow popup;

    public AccountLoginPage(Activity activity, LoginDialog controller, ViewGroup viewGroup, SdkResultCallback callback) {
        super(activity, controller, viewGroup, callback);
        accountClient = new AccountApi(activity);
    }

    @Override
    protected String getLayoutName() {
        return StringDecoder.o("Y29tbW9uX3Nka19sb2dpbjJfYWNjb3VudA==");
    }

    private void submitLogin() {
        String username = usernameInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();

        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            showToast(CommonUtil.getStringByName(StringDecoder.o("Y29tbW9uX3Nka190aXBzX2xvZ2luX25vX25hbWVfb3JfcHdk"), getActivity()));
            return;
        }
        if (username.length() < 6 || username.length() > 20) {
            showToast(CommonUtil.getStringByName(StringDecoder.o("Y29tbW9uX3Nka190aXBzX25hbWVfbGltaXQ="), getActivity()));
            return;
        }
        if (password.length() < 6 || password.length() > 20) {
            showToast(CommonUtil.getStringByName(StringDecoder.o("Y29tbW9uX3Nka190aXBzX3B3ZF9saW1pdA=="), getActivity()));
            return;
        }

        if(!agreementCheck.isSelected()) {
            showToast(StringDecoder.o("6K+356Gu6K6k5Y+K5Yu+6YCJ5ZCM5oSP5pyN5Yqh5p2h5qy+"));
            agreementCheck.setImageResource(CommonUtil.getResourcesID(StringDecoder.o("Y29tbW9uX3Nka19sb2dpbjJfYWdyZWVtZW50X3dhcm4="), StringDecoder.o("ZHJhd2FibGU="), activity));
            return;
        }

        loginButton.setEnabled(false);
        // 发起登录请求
        accountClient.loginByAccount(username, password, new AccountLoginCallback(this, username, password), true, StringDecoder.o(""));
    }

    @Override
    protected void initViews() {
        backButton = (ImageView) rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.o("aXZCYWNr"), StringDecoder.o("aWQ="), activity));
        usernameLayout = rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.o("bGxVc2VybmFtZQ=="), StringDecoder.o("aWQ="), activity));
        usernameInput = (EditText) rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.o("ZWRVc2VybmFtZQ=="), StringDecoder.o("aWQ="), activity));
        clearUsernameButton = (ImageView) rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.o("aXZDbGVhcg=="), StringDecoder.o("aWQ="), activity));
        moreUsernameButton = (ImageView) rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.o("aXZNb3Jl"), StringDecoder.o("aWQ="), activity));
        passwordInput = (EditText) rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.o("ZWRQYXNzd29yZA=="), StringDecoder.o("aWQ="), activity));
        eyeButton = (ImageView) rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.o("aXZFeWU="), StringDecoder.o("aWQ="), activity));
        loginButton = (Button) rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.o("YnRuTmV4dA=="), StringDecoder.o("aWQ="), activity));
        registerText = (TextView) rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.o("dHZSZWcx"), StringDecoder.o("aWQ="), activity));
        register2Text = (TextView) rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.o("dHZSZWcy"), StringDecoder.o("aWQ="), activity));
        forgetPasswordText = (TextView) rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.o("dHFMp6JvHIISEKIua56hTF=="), StringDecoder.o("aWQ="), activity));
        agreementLayout = rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.o("bGxBZ3JlZW1lbnQ="), StringDecoder.o("aWQ="), activity));
        agreementCheck = (ImageView) rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.o("aXZBZ3JlZW1lbnQ="), StringDecoder.o("aWQ="), activity));
        agreementText = (TextView) rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.o("dHZBZ3JlZW1lbnQ="), StringDecoder.o("aWQ="), activity));

        backButton.setOnClickListener(this);
        clearUsernameButton.setOnClickListener(this);
        moreUsernameButton.setOnClickListener(this);
        eyeButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        registerText.setOnClickListener(this);
        register2Text.setOnClickListener(this);
        forgetPasswordText.setOnClickListener(this);

        // 默认隐藏清除按钮
        clearUsernameButton.setVisibility(View.GONE);

        if (!UserSettings.isPhoneQuickLogin(activity) && !UserSettings.isWechatLogin(activity) && !UserSettings.isVisitor(activity)) {
            // 更新登录用户的名称
            String lastName = SdkPrefs.getUserVname(activity);
            if (!TextUtils.isEmpty(lastName)) {
                LoginHelper.fillInputText(activity, agreementCheck, usernameInput, lastName);
            }

            // 有保存的密码时自动填充
            String userPwd = SdkPrefs.getUserPassword(activity);
            if (!TextUtils.isEmpty(lastName) && !TextUtils.isEmpty(userPwd)) {
                passwordInput.setText(userPwd);
            }
        }

        LoginHelper.setPasswordVisible(activity,false, eyeButton, passwordInput);
        
        // 更新用户协议的状态
        LoginHelper.bindAgreementView(activity, agreementLayout, agreementCheck, agreementText);
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            controller.showAccountLogin();
        }
        // 点击清除按钮
        else if (v == clearUsernameButton) {
            usernameInput.setText(StringDecoder.o(""));
        }
        // 显示之前登录过的用户名
        else if (v == moreUsernameButton) {
            popup = LoginHelper.toggleAccountPopup(activity, popup, usernameLayout, usernameInput, passwordInput);
        }
        // 点击眼睛按钮
        else if (v == eyeButton) {
            LoginHelper.setPasswordVisible(activity, !eyeButton.isSelected(), eyeButton, passwordInput);
        }
        // 点击登录按钮
        else if (v == loginButton) {
            submitLogin();
        }
        // 点击注册
        else if (v == registerText || v == register2Text) {
            controller.showSmsPage();
        }
        // 点击忘记密码
        else if (v == forgetPasswordText) {
            controller.showRegisterPage();
        }
    }

    @Override
    public void release() {

    }

}
