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

import com.common.sdk.framework.interfaces.SdkResultCallback;
import com.common.sdk.framework.utils.CommonUtil;
import com.common.sdk.framework.view.common.CountDownTextHelper;
import com.common.sdk.confuse.api.AccountApi;
import com.common.sdk.m.confuse.dialog2.LoginDialog;
import com.common.sdk.m.confuse.dialog2.LoginHelper;
import com.common.sdk.open.utils.StringDecoder;

/**
 * 手机登录页面
 */
public class PhoneLoginPage extends BaseLoginPage implements View.OnClickListener {

    private ImageView backButton;      // 返回按钮
    private View phoneLayout;          // 手机输入布局
    private EditText phoneEdit;        // 手机输入框
    private ImageView clearButton;     // 清除按钮
    private ImageView moreButton;      // 更多按钮
    private EditText codeEdit;         // 验证码输入框
    private TextView codeText;         // 获取验证码
    private Button loginButton;        // 下一步
    private View agreementLayout;      // 协议布局
    private ImageView agreeIcon;       // 勾选图标
    private TextView agreeText;        // 协议文字

    private String phoneNumber;        // 当前手机号
    private AccountApi loginService; // 登录服务
    private PopupWindow popupWindow;   // 更多弹窗
    CountDownTextHelper counter;

    public PhoneLoginPage(Activity activity, LoginDialog controller, ViewGroup container,
                          SdkResultCallback callback) {
        super(activity, controller, container, callback);
        this.loginService = new AccountApi(activity);
        this.phoneNumber = StringDecoder.decode("");
    }

    /**
     * 设置手机号
     */
    public void setPhoneNumber(String phone) {
        this.phoneNumber = phone;
        if (phoneEdit != null) {
            phoneEdit.setText(phone);
        }
    }

    @Override
    protected String getLayoutName() {
        return StringDecoder.decode("Y29tbW9uX3Nka19sb2dpbjJfcGhvbmU=");
    }

    @Override
    protected void initViews() {
        backButton = (ImageView) rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("aXZCYWNr"),
                StringDecoder.decode("aWQ="), activity));
        phoneLayout = rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("bGxQaG9uZQ=="),
                StringDecoder.decode("aWQ="), activity));
        phoneEdit = (EditText) rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("ZWRQaG9uZQ=="),
                StringDecoder.decode("aWQ="), activity));
        clearButton = (ImageView) rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("aXZDbGVhcg=="),
                StringDecoder.decode("aWQ="), activity));
        moreButton = (ImageView) rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("aXZNb3Jl"),
                StringDecoder.decode("aWQ="), activity));
        codeEdit = (EditText) rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("ZWRDb2Rl"),
                StringDecoder.decode("aWQ="), activity));
        codeText = (TextView) rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("dHZDb2Rl"),
                StringDecoder.decode("aWQ="), activity));
        loginButton = (Button) rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("YnRuTmV4dA=="),
                StringDecoder.decode("aWQ="), activity));

        agreementLayout = rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("bGxBZ3JlZW1lbnQ="),
                StringDecoder.decode("aWQ="), activity));
        agreeIcon = (ImageView) rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("aXZBZ3JlZW1lbnQ="),
                StringDecoder.decode("aWQ="), activity));
        agreeText = (TextView) rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("dHZBZ3JlZW1lbnQ="),
                StringDecoder.decode("aWQ="), activity));

        // 设置点击事件
        backButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        codeText.setOnClickListener(this);

        // 清除按钮初始隐藏
        clearButton.setVisibility(View.GONE);

        // 填充已保存的信息
        LoginHelper.fillInputText(activity, agreeIcon, phoneEdit, phoneNumber);
        counter = new CountDownTextHelper(codeText, 60, activity);
        quickLogin(phoneEdit, phoneNumber);

        // 设置协议
        LoginHelper.bindAgreementView(activity, agreementLayout, agreeIcon, agreeText);

    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            // 返回账号登录页面
            controller.showAccountLogin();

        } else if (v == clearButton) {
            // 清除手机号
            setPhoneNumber(StringDecoder.decode(""));

        } else if (v == moreButton) {
            // 显示更多弹窗
            popupWindow = LoginHelper.toggleNoNamePopup(activity, popupWindow, phoneLayout,phoneEdit);

        } else if (v == loginButton) {
            // 下一步 - 提交登录
            String phone = phoneEdit.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                showToast(CommonUtil.getStringByName(
                        StringDecoder.decode("Y29tbW9uX3Nka190aXBzX2xvZ2luX25vX3Bob25lX251bWJlcg=="),
                        activity));
                return;
            }

            String code = codeEdit.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                showToast(CommonUtil.getStringByName(
                        StringDecoder.decode("Y29tbW9uX3Nka19jb21tb25fdG9hc3RfdmNvZGVfaXNfbnVsbA=="),
                        activity));
                return;
            }

            // 检查是否同意协议
            if (!agreeIcon.isSelected()) {
                showToast(StringDecoder.decode("6K+356Gu6K6k5Y+K5Yu+6YCJ5ZCM5oSP5pyN5Yqh5p2h5qy+"));
                agreeIcon.setImageResource(CommonUtil.getResourcesID(StringDecoder.decode("Y29tbW9uX3Nka19sb2dpbjJfYWdyZWVtZW50X3dhcm4="), StringDecoder.decode("ZHJhd2FibGU="),activity));
                return;
            }

            // 执行登录
            loginWithCode(phone, code);

        } else if (v == codeText) {
            // 获取验证码
            String phone = phoneEdit.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                showToast(StringDecoder.decode("6K+36L6T5YWl5oKo55qE5omL5py65Y+356CB"));
                return;
            }
            quickLogin(v, phone);
        }
    }

    /**
     * 发送验证码并开始倒计时
     */
    private void quickLogin(View v,String phone) {
        // 获取验证码
        CommonUtil.hideSystemKeyBoard(activity, v);
        counter.start();
        loginService.bindMobile(phone, StringDecoder.decode("cXVpY2tfbG9naW4="), StringDecoder.decode(""),
                new ConfirmRequestCallback(this), true);
    }

    @Override
    public void release() {

    }

    /**
     * 登录
     */
    private void loginWithCode(String phone, String code) {
        String loginMsg = CommonUtil.getStringByName(StringDecoder.decode("Y29tbW9uX3Nka19sb2dpbl9pbmc="), activity);

        loginService.loginByMobile(phone, code, new PhoneLoginCallback(this), false, loginMsg);
    }
}
