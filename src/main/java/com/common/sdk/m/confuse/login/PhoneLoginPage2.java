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

import com.common.sdk.confuse.settings.UserSettings;
import com.common.sdk.framework.interfaces.SdkResultCallback;
import com.common.sdk.framework.utils.CommonUtil;
import com.common.sdk.m.confuse.dialog2.LoginDialog;
import com.common.sdk.m.confuse.dialog2.LoginHelper;
import com.common.sdk.m.confuse.prefs.SdkPrefs;
import com.common.sdk.m.utils.SessionInfo;
import com.common.sdk.open.utils.StringDecoder;

/**
 * 手机登录页
 */
public class PhoneLoginPage2 extends BaseLoginPage implements View.OnClickListener {

    private View phoneLayout;
    private EditText phoneInput;
    private ImageView clearButton;
    private ImageView moreButton;
    
    private Button nextButton;
    
    private View startLayout;
    private View fastLoginLayout;
    private View accountLayout;
    private View accountLoginLayout;
    private View wxLayout;
    private View wxLoginLayout;
    private View visitorLayout;
    private View visitorLoginLayout;
    private View moreLayout;
    private View moreText;
    private View endLayout;
    private View agreementLayout;
    private ImageView agreementCheck;
    private TextView agreementText;

    private PopupWindow popupWindow;

    public PhoneLoginPage2(Activity activity, LoginDialog controller, ViewGroup viewGroup, SdkResultCallback callback) {
        super(activity, controller, viewGroup, callback);
    }

    @Override
    protected String getLayoutName() {
        return StringDecoder.o("Y29tbW9uX3Nka19sb2dpbjJfbWFpbg==");
    }

    /**
     * 按钮数达到 3 个时显示“更多”按钮
     * 
     * @param line 当前已显示的按钮数
     */
    private boolean showMoreOptions(int line) {
        if (line >= 3) {
            moreText.setVisibility(View.VISIBLE);
            moreLayout.setVisibility(View.VISIBLE);
            return true;
        }
        return false;
    }
    
    @Override
    public void initViews() {
        phoneLayout = rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.o("bGxQaG9uZQ=="), StringDecoder.o("aWQ="), activity));
        phoneInput = (EditText) rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.o("ZWRQaG9uZQ=="), StringDecoder.o("aWQ="), activity));
        clearButton = (ImageView) rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.o("aXZDbGVhcg=="), StringDecoder.o("aWQ="), activity));
        moreButton = (ImageView) rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.o("aXZNb3Jl"), StringDecoder.o("aWQ="), activity));

        nextButton = (Button) rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.o("YnRuTmV4dA=="), StringDecoder.o("aWQ="), activity));
        
        startLayout = rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.o("dmlld0dhcFN0YXJ0"), StringDecoder.o("aWQ="), activity));
        fastLoginLayout = rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.o("bGxMb2dpbkZhc3Q="), StringDecoder.o("aWQ="), activity));
        accountLayout = rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.o("dmlld0dhcEFjY291bnQ="), StringDecoder.o("aWQ="), activity));
        accountLoginLayout = rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.o("bGxMb2dpbkFjY291bnQ="), StringDecoder.o("aWQ="), activity));
        wxLayout = rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.o("dmlld0dhcFd4"), StringDecoder.o("aWQ="), activity));
        wxLoginLayout = rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.o("bGxMb2dpbld4"), StringDecoder.o("aWQ="), activity));
        visitorLayout = rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.o("dmlld0dhcFZpc2l0b3I="), StringDecoder.o("aWQ="), activity));
        visitorLoginLayout = rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.o("bGxMb2dpblZpc2l0b3I="), StringDecoder.o("aWQ="), activity));
        moreLayout = rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.o("dmlld0dhcE1vcmU="), StringDecoder.o("aWQ="), activity));
        moreText = rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.o("YnRuTW9yZQ=="), StringDecoder.o("aWQ="), activity));
        endLayout = rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.o("dmlld0dhcEVuZA=="), StringDecoder.o("aWQ="), activity));

        agreementLayout = rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.o("bGxBZ3JlZW1lbnQ="), StringDecoder.o("aWQ="), activity));
        agreementCheck = (ImageView) rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.o("aXZBZ3JlZW1lbnQ="), StringDecoder.o("aWQ="), activity));
        agreementText = (TextView) rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.o("dHZBZ3JlZW1lbnQ="), StringDecoder.o("aWQ="), activity));

        // 设置点击事件
        clearButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        fastLoginLayout.setOnClickListener(this);
        accountLoginLayout.setOnClickListener(this);
        wxLoginLayout.setOnClickListener(this);
        visitorLoginLayout.setOnClickListener(this);
        moreText.setOnClickListener(this);

        // 默认隐藏清除按钮
        clearButton.setVisibility(View.GONE);

        // 如果是快速登录，则填入上次登录的手机号
        try {
            if (!UserSettings.isPhoneQuickLogin(activity)) {
            } else {
                String phone = SdkPrefs.getPhoneNumber(activity);
                LoginHelper.fillInputText(activity, agreementCheck, phoneInput, phone);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int pageMode = SessionInfo.pageMode;
        SessionInfo.ViewSettings viewSettings = null;
        int line = 2;

        // 微信登录是否开启
        if ((pageMode & 2) == 2) {
            if (!showMoreOptions(line)) {
                wxLoginLayout.setVisibility(View.VISIBLE);
                wxLayout.setVisibility(View.VISIBLE);
                line++;
            }
        } else {
            wxLoginLayout.setVisibility(View.GONE);
            wxLayout.setVisibility(View.GONE);
        }

        // 游客登录
        if (viewSettings.clickCount == 1) {
            if (!showMoreOptions(line)) {
                visitorLoginLayout.setVisibility(View.VISIBLE);
                visitorLayout.setVisibility(View.VISIBLE);
                line++;
            }
        } else {
            visitorLoginLayout.setVisibility(View.GONE);
            visitorLayout.setVisibility(View.GONE);
        }

        // 按钮数不超过 2 个时显示首尾间隔
        if (line <= 2) {
            startLayout.setVisibility(View.VISIBLE);
            endLayout.setVisibility(View.VISIBLE);
        }

        // 更新用户协议的状态
        LoginHelper.bindAgreementView(activity, agreementLayout, agreementCheck, agreementText);
    }

    @Override
    public void onClick(View v) {
        // 点击清除按钮
        if (v == clearButton) {
            phoneInput.setText(StringDecoder.o(""));
        }
        // 显示之前登录过的手机号码
        else if (v == moreButton) {
            popupWindow = LoginHelper.toggleNoNamePopup(activity, popupWindow, phoneLayout, phoneInput);
        }
        // 点击下一步按钮，显示短信登录弹出
        else if (v == nextButton) {
            String phone = phoneInput.getText().toString().trim();

            if (TextUtils.isEmpty(phone)) {
                showToast(StringDecoder.o("6K+36L6T5YWl5oKo55qE5omL5py65Y+356CB"));
                return;
            }

            if (!agreementCheck.isSelected()) {
                showToast(StringDecoder.o("6K+356Gu6K6k5Y+K5Yu+6YCJ5ZCM5oSP5pyN5Yqh5p2h5qy+"));
                agreementCheck.setImageResource(CommonUtil.getResourcesID(StringDecoder.o("Y29tbW9uX3Nka19sb2dpbjJfYWdyZWVtZW50X3dhcm4="), StringDecoder.o("ZHJhd2FibGU="), activity));
                return;
            }

            controller.showPhoneNumber(phone);
        }
        // 点击手机号快速登录按钮
        else if (v == fastLoginLayout) {
            controller.showSmsPage();
        }
        // 账号登录
        else if (v == accountLoginLayout) {
            controller.showQuickLogin();
        }
        // 微信登录
        else if (v == wxLoginLayout) {
            if (!agreementCheck.isSelected()) {
                showToast(StringDecoder.o("6K+356Gu6K6k5Y+K5Yu+6YCJ5ZCM5oSP5pyN5Yqh5p2h5qy+"));
                agreementCheck.setImageResource(CommonUtil.getResourcesID(StringDecoder.o("Y29tbW9uX3Nka19sb2dpbjJfYWdyZWVtZW50X3dhcm4="), StringDecoder.o("ZHJhd2FibGU="), activity));
                return;
            }
            LoginHelper.startLogin(activity, controller);
        }
        // 游客登录
        else if (v == visitorLoginLayout) {
            if (!agreementCheck.isSelected()) {
                showToast(StringDecoder.o("6K+356Gu6K6k5Y+K5Yu+6YCJ5ZCM5oSP5pyN5Yqh5p2h5qy+"));
                agreementCheck.setImageResource(CommonUtil.getResourcesID(StringDecoder.o("Y29tbW9uX3Nka19sb2dpbjJfYWdyZWVtZW50X3dhcm4="), StringDecoder.o("ZHJhd2FibGU="), activity));
                return;
            }

            LoginHelper.showAgreementDialog(activity, controller);
        }
        // 更多登录方式
        else if (v == moreText) {
            controller.showPasswordLogin();
        }
    }

    @Override
    public void release() {

    }

}
