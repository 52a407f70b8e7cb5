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
import com.common.sdk.m.utils.SessionInfo;
import com.common.sdk.open.utils.StringDecoder;

public class MoreLoginView extends BaseLoginPage implements View.OnClickListener {
    private ImageView backButton;
    private View visitorLayout;
    private View agreementLayout;
    private ImageView agreementCheck;
    private TextView agreementText;
    private AccountApi accountApi;

    public MoreLoginView(Activity activity, LoginDialog dialog, ViewGroup container, SdkResultCallback callback) {
        super(activity, dialog, container, callback);
        this.accountApi = new AccountApi(activity);
    }

    @Override
    protected String getLayoutName() {
        return StringDecoder.decode("Y29tbW9uX3Nka19sb2dpbjJfbW9yZQ==");
    }

    @Override
    protected void initViews() {
        String iviewBack = StringDecoder.decode("aXZCYWNr");
        String id = StringDecoder.decode("aWQ=");
        Activity activity = this.activity;
        int viewId = CommonUtil.getResourcesID(iviewBack, id, activity);
        this.backButton = (ImageView) this.rootView.findViewById(viewId);

        String ellVisitor = StringDecoder.decode("bGxMb2dpblZpc2l0b3I=");
        activity = this.activity;
        viewId = CommonUtil.getResourcesID(ellVisitor, id, activity);
        this.visitorLayout = this.rootView.findViewById(viewId);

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
        this.visitorLayout.setOnClickListener(this);
        int clickCount = SessionInfo.ViewSettings.clickCount;
        int visibility;
        if (clickCount == 1) {
            visibility = 0;
        } else {
            visibility = 8;
        }

        this.visitorLayout.setVisibility(visibility);
    }

    @Override
    public void release() {
        LoginHelper.bindAgreementView(this.activity, this.agreementLayout, this.agreementCheck, this.agreementText);
    }

    @Override
    public void onClick(View view) {
        String tip;
        if (view == backButton) {
            controller.showAccountLogin();
        } else if (view == visitorLayout) {
            if (!agreementCheck.isSelected()) {

                tip = StringDecoder.decode("6K+356Gu6K6k5Y+K5Yu+6YCJ5ZCM5oSP5pyN5Yqh5p2h5qy+");
                showToast(tip);

                String agreementName = StringDecoder.decode("Y29tbW9uX3Nka19sb2dpbjJfYWdyZWVtZW50X3dhcm4=");
                String idType = StringDecoder.decode("ZHJhd2FibGU=");
                int agreementResId = CommonUtil.getResourcesID(agreementName, idType, activity);
                agreementCheck.setImageResource(agreementResId);
            } else {
                LoginHelper.showAgreementDialog(activity, controller);
            }
        }
    }
}
