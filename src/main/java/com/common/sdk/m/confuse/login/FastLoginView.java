package com.common.sdk.m.confuse.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.sdk.framework.interfaces.SdkResultCallback;
import com.common.sdk.framework.utils.CommonUtil;
import com.common.sdk.confuse.api.AccountApi;
import com.common.sdk.m.confuse.dialog2.LoginDialog;
import com.common.sdk.m.confuse.dialog2.LoginHelper;
import com.common.sdk.open.utils.StringDecoder;

public class FastLoginView extends BaseLoginPage implements View.OnClickListener {
    private ImageView backButton;
    EditText usernameInput;
    EditText passwordInput;
    ImageView passwordToggle;
    private Button loginButton;
    @SuppressLint({"HandlerLeak"})
    final Handler handler = new LoginResultHandler(this);
    private View agreementLayout;
    private ImageView agreementCheck;
    private TextView agreementText;
    private final AccountApi accountApi;

    public FastLoginView(Activity activity, LoginDialog dialog, ViewGroup container, SdkResultCallback callback) {
        super(activity, dialog, container, callback);
        this.accountApi = new AccountApi(activity);
    }

    private void requestRandomName() {
        this.accountApi.getUserName(new NameRequestCallback(this), true);
    }

    final void fillRandomName() {
        this.usernameInput.post(new RandomFillTask(this));
    }

    private void attemptLogin() {
        String username = this.usernameInput.getText().toString().trim();
        String password = this.passwordInput.getText().toString().trim();
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            if (username.length() >= 6 && username.length() <= 20) {
                if (password.length() >= 6 && password.length() <= 20) {
                    if (!this.agreementCheck.isSelected()) {
                        String tip = StringDecoder.decode("6K+356Gu6K6k5Y+K5Yu+6YCJ5ZCM5oSP5pyN5Yqh5p2h5qy+");
                        this.showToast(tip);
                        String warnName = StringDecoder.decode("Y29tbW9uX3Nka19sb2dpbjJfYWdyZWVtZW50X3dhcm4=");
                        String defType = StringDecoder.decode("ZHJhd2FibGU=");
                        Activity activity = this.activity;
                        int warnResId = CommonUtil.getResourcesID(warnName, defType, activity);
                        this.agreementCheck.setImageResource(warnResId);
                    } else {
                        SmsLoginCallback callback = new SmsLoginCallback(this, username, password);
                        this.accountApi.register(username, password, callback, true);
                    }
                } else {
                    String pwdTip = CommonUtil.getStringByName(StringDecoder.decode("Y29tbW9uX3Nka190aXBzX3B3ZF9saW1pdA=="), this.getActivity());
                    this.showToast(pwdTip);
                }
            } else {
                String nameTip = CommonUtil.getStringByName(StringDecoder.decode("Y29tbW9uX3Nka190aXBzX25hbWVfbGltaXQ="), this.getActivity());
                this.showToast(nameTip);
            }
        } else {
            String tip = CommonUtil.getStringByName(StringDecoder.decode("Y29tbW9uX3Nka190aXBzX2xvZ2luX25vX25hbWVfb3JfcHdk"), this.getActivity());
            this.showToast(tip);
        }

    }

    @Override
    public void onClick(View view) {
        if (view == this.backButton) {
            this.controller.showAccountLogin();
        } else if (view == this.passwordToggle) {
            boolean selected = this.passwordToggle.isSelected();
            LoginHelper.setPasswordVisible(this.activity, !selected, this.passwordToggle, this.passwordInput);
        } else if (view == this.loginButton) {
            this.attemptLogin();
        }

    }

    @Override
    protected String getLayoutName() {
        return StringDecoder.decode("Y29tbW9uX3Nka19sb2dpbjJfZmFzdA==");
    }

    @Override
    protected void initViews() {
        String iviewBack = StringDecoder.decode("aXZCYWNr");
        String id = StringDecoder.decode("aWQ=");
        Activity activity = this.activity;
        int viewId = CommonUtil.getResourcesID(iviewBack, id, activity);
        this.backButton = (ImageView) this.rootView.findViewById(viewId);

        String euserName = StringDecoder.decode("ZWRVc2VybmFtZQ==");
        activity = this.activity;
        viewId = CommonUtil.getResourcesID(euserName, id, activity);
        this.usernameInput = (EditText) this.rootView.findViewById(viewId);

        String ePwd = StringDecoder.decode("ZWRQYXNzd29yZA==");
        activity = this.activity;
        viewId = CommonUtil.getResourcesID(ePwd, id, activity);
        this.passwordInput = (EditText) this.rootView.findViewById(viewId);

        String iviewEye = StringDecoder.decode("aXZFeWU=");
        activity = this.activity;
        viewId = CommonUtil.getResourcesID(iviewEye, id, activity);
        this.passwordToggle = (ImageView) this.rootView.findViewById(viewId);

        String loginNext = StringDecoder.decode("YnRuTmV4dA==");
        activity = this.activity;
        viewId = CommonUtil.getResourcesID(loginNext, id, activity);
        this.loginButton = (Button) this.rootView.findViewById(viewId);

        String ellAgreement = StringDecoder.decode("bGxBZ3JlZW1lbnQ=");
        activity = this.activity;
        viewId = CommonUtil.getResourcesID(ellAgreement, id, activity);
        this.agreementLayout = this.rootView.findViewById(viewId);

        String ivAgreement = StringDecoder.decode("aXZBZ3JlZW1lbnQ=");
        activity = this.activity;
        viewId = CommonUtil.getResourcesID(ivAgreement, id, activity);
        this.agreementCheck = (ImageView) this.rootView.findViewById(viewId);

        String tvAgreement = StringDecoder.decode("dHZBZ3JlZW1lbnQ=");
        activity = this.activity;
        viewId = CommonUtil.getResourcesID(tvAgreement, id, activity);
        this.agreementText = (TextView) this.rootView.findViewById(viewId);

        this.backButton.setOnClickListener(this);
        this.passwordToggle.setOnClickListener(this);
        this.loginButton.setOnClickListener(this);

        LoginHelper.setPasswordVisible(this.activity, true, this.passwordToggle, this.passwordInput);
        LoginHelper.bindAgreementView(this.activity, this.agreementLayout, this.agreementCheck, this.agreementText);
        LoginHelper.setAgreementChecked(this.activity, this.agreementCheck, false);
        this.requestRandomName();
    }

    @Override
    public void release() {
    }
}
