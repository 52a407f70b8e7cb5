package com.common.sdk.m.confuse.login;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.sdk.framework.interfaces.SdkResultCallback;
import com.common.sdk.framework.utils.CommonUtil;
import com.common.sdk.confuse.api.AccountApi;
import com.common.sdk.m.confuse.dialog2.LoginDialog;
import com.common.sdk.m.confuse.dialog2.LoginHelper;
import com.common.sdk.open.utils.StringDecoder;

/**
 * 更多登录方式页面
 */
public class MorePage extends BaseLoginPage implements View.OnClickListener {

    private ImageView backButton;      // 返回按钮
    private View loginView;            // 登录按钮

    private View agreementLayout;      // 协议布局
    private ImageView agreeIcon;       // 勾选图标
    private TextView agreeText;        // 协议文字

    private AccountApi loginService;   // 登录服务

    public MorePage(Activity activity, LoginDialog controller, ViewGroup container,
                    SdkResultCallback callback) {
        super(activity, controller, container, callback);
        this.loginService = new AccountApi(activity);
    }

    @Override
    protected String getLayoutName() {
        return StringDecoder.decode("Y29tbW9uX3Nka19sb2dpbjJfbW9yZQ==");
    }

    @Override
    protected void initViews() {
        backButton = (ImageView) rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("aXZCYWNr"),
                StringDecoder.decode("aWQ="), activity));
        loginView = rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("bGxMb2dpbld4"),
                StringDecoder.decode("aWQ="), activity));

        agreementLayout = rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("bGxBZ3JlZW1lbnQ="),
                StringDecoder.decode("aWQ="), activity));
        agreeIcon = (ImageView) rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("aXZBZ3JlZW1lbnQ="),
                StringDecoder.decode("aWQ="), activity));
        agreeText = (TextView) rootView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("dHZBZ3JlZW1lbnQ="),
                StringDecoder.decode("aWQ="), activity));

        // 设置点击事件
        backButton.setOnClickListener(this);
        loginView.setOnClickListener(this);

        // 返回按钮隐藏
        backButton.setVisibility(View.GONE);

        // loginView 显示
        loginView.setVisibility(View.VISIBLE);

    }

    @Override
    public void release() {
        LoginHelper.bindAgreementView(activity, agreementLayout, agreeIcon, agreeText);
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            // 返回账号登录页面
            controller.showAccountLogin();

        } else if (v == loginView) {
            // 登录按钮点击事件
            if (!agreeIcon.isSelected()) {
                showToast(StringDecoder.decode("6K+356Gu6K6k5Y+K5Yu+6YCJ5ZCM5oSP5pyN5Yqh5p2h5qy+"));
                agreeIcon.setImageResource(CommonUtil.getResourcesID(StringDecoder.decode("Y29tbW9uX3Nka19sb2dpbjJfYWdyZWVtZW50X3dhcm4="),
                        StringDecoder.decode("ZHJhd2FibGU="), activity));
                return;
            }
            LoginHelper.startLogin(activity, controller);
        }
    }
}
