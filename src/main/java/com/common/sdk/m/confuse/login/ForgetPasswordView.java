package com.common.sdk.m.confuse.login;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.sdk.framework.interfaces.SdkResultCallback;
import com.common.sdk.framework.utils.CommonUtil;
import com.common.sdk.framework.view.common.CountDownTextHelper;
import com.common.sdk.confuse.api.AccountApi;
import com.common.sdk.m.confuse.dialog2.LoginDialog;
import com.common.sdk.m.confuse.dialog2.LoginHelper;
import com.common.sdk.open.utils.StringDecoder;

public class ForgetPasswordView extends BaseLoginPage implements View.OnClickListener {
    private ImageView backButton;
    EditText phoneInput;
    ImageView clearButton;
    private EditText passwordInput;
    private ImageView passwordToggle;
    private EditText codeInput;
    private TextView getCodeText;
    private Button submitButton;
    CountDownTextHelper countdownTimer;
    String phone = StringDecoder.decode("");
    String verifyToken = StringDecoder.decode("");
    private AccountApi accountApi;

    public ForgetPasswordView(Activity activity, LoginDialog dialog, ViewGroup container, SdkResultCallback callback) {
        super(activity, dialog, container, callback);
        this.accountApi = new AccountApi(activity);
    }

    private void requestVcode() {
        String phone = this.phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            String tipText = StringDecoder.decode("Y29tbW9uX3Nka19jb21tb25faW5wdXRfcGhvbmVfb3JfYWNjb3VudA==");
            String tip = CommonUtil.getStringByName(tipText, this.activity);
            this.showToast(tip);
        } else {
            SmsCodeCallback callback = new SmsCodeCallback(this, phone);
            this.accountApi.queryBindInfo(phone, callback);
        }

    }

    final void requestResetCode() {
        if (TextUtils.isEmpty(this.verifyToken)) {
            String tip = StringDecoder.decode("57uR5a6a5omL5py65Y+356CB5Li656m6");
            this.showToast(tip);
        } else {
            String password = StringDecoder.decode("");
            VcodeRequestCallback callback = new VcodeRequestCallback(this);
            this.accountApi.bindMobile(this.verifyToken, StringDecoder.decode("ZmluZHB3ZA=="), password, callback, true);
        }
    }

    private void submitReset() {
        if (TextUtils.isEmpty(this.verifyToken)) {
            String tip = StringDecoder.decode("57uR5a6a5omL5py65Y+356CB5Li656m6");
            this.showToast(tip);
        } else {
            String vcode = this.codeInput.getText().toString().trim();
            if (TextUtils.isEmpty(vcode)) {
                String tipText = StringDecoder.decode("Y29tbW9uX3Nka19jb21tb25fdG9hc3RfdmNvZGVfaXNfbnVsbA==");
                String tip = CommonUtil.getStringByName(tipText, this.activity);
                this.showToast(tip);
            } else {
                String password = this.passwordInput.getText().toString().trim();
                if (!TextUtils.isEmpty(password) && password.length() >= 6 && password.length() <= 20) {
                    ResetRequestCallback callback = new ResetRequestCallback(this);
                    this.accountApi.findPassword(this.verifyToken, password, vcode, callback, true);
                } else {
                    String loginText = CommonUtil.getStringByName(StringDecoder.decode("Y29tbW9uX3Nka190aXBzX3B3ZF9saW1pdA=="), this.getActivity());
                    this.showToast(loginText);
                }

            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == this.backButton) {
            this.controller.showQuickLogin();
        } else if (view == this.clearButton) {
            String clearText = StringDecoder.decode("");
            this.phoneInput.setText(clearText);
        } else if (view == this.submitButton) {
            this.submitReset();
        } else if (view == this.getCodeText) {
            if (TextUtils.isEmpty(this.verifyToken)) {
                this.requestVcode();
            } else {
                this.requestResetCode();
            }
        }

    }

    @Override
    protected String getLayoutName() {
        return StringDecoder.decode("Y29tbW9uX3Nka19sb2dpbjJfZm9yZ2V0X3Bhc3N3b3Jk");
    }

    @Override
    protected void initViews() {
        String iviewBack = StringDecoder.decode("aXZCYWNr");
        String id = StringDecoder.decode("aWQ=");
        Activity activity = this.activity;
        int viewId = CommonUtil.getResourcesID(iviewBack, id, activity);
        this.backButton = (ImageView) this.rootView.findViewById(viewId);

        String ePhone = StringDecoder.decode("ZWRQaG9uZQ==");
        activity = this.activity;
        viewId = CommonUtil.getResourcesID(ePhone, id, activity);
        this.phoneInput = (EditText) this.rootView.findViewById(viewId);

        String iviewClear = StringDecoder.decode("aXZDbGVhcg==");
        activity = this.activity;
        viewId = CommonUtil.getResourcesID(iviewClear, id, activity);
        this.clearButton = (ImageView) this.rootView.findViewById(viewId);

        String ePwd = StringDecoder.decode("ZWRQYXNzd29yZA==");
        activity = this.activity;
        viewId = CommonUtil.getResourcesID(ePwd, id, activity);
        this.passwordInput = (EditText) this.rootView.findViewById(viewId);

        String iviewEye = StringDecoder.decode("aXZFeWU=");
        activity = this.activity;
        viewId = CommonUtil.getResourcesID(iviewEye, id, activity);
        this.passwordToggle = (ImageView) this.rootView.findViewById(viewId);

        String eCode = StringDecoder.decode("ZWRDb2Rl");
        activity = this.activity;
        viewId = CommonUtil.getResourcesID(eCode, id, activity);
        this.codeInput = (EditText) this.rootView.findViewById(viewId);

        String tvCode = StringDecoder.decode("dHZDb2Rl");
        activity = this.activity;
        viewId = CommonUtil.getResourcesID(tvCode, id, activity);
        this.getCodeText = (TextView) this.rootView.findViewById(viewId);

        String bntNext = StringDecoder.decode("YnRuTmV4dA==");
        activity = this.activity;
        viewId = CommonUtil.getResourcesID(bntNext, id, activity);
        this.submitButton = (Button) this.rootView.findViewById(viewId);

        this.backButton.setOnClickListener(this);
        this.clearButton.setOnClickListener(this);
        this.submitButton.setOnClickListener(this);
        this.getCodeText.setOnClickListener(this);

        LoginHelper.bindClearVisibility(this.phoneInput, this.clearButton);
        LoginHelper.setPasswordVisible(this.activity, true, this.passwordToggle, this.passwordInput);
        this.countdownTimer = new CountDownTextHelper(this.getCodeText, 60, this.activity);
    }

    @Override
    public void release() {
        String phone = StringDecoder.decode("");
        this.phone = phone;

        String verifyToken = StringDecoder.decode("");
        this.verifyToken = verifyToken;

        phone = StringDecoder.decode("");
        this.phoneInput.setText(phone);
        this.phoneInput.setEnabled(true);

        phone = StringDecoder.decode("");
        this.codeInput.setText(phone);
    }
}
