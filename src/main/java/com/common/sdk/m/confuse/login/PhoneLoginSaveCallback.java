package com.common.sdk.m.confuse.login;

import android.os.Bundle;
import android.os.Message;

import com.common.sdk.framework.http.HttpCallBack;
import com.common.sdk.framework.utils.ToastUtils;
import com.common.sdk.m.confuse.dialog2.LoginHelper;
import com.common.sdk.open.utils.StringDecoder;

class PhoneLoginSaveCallback implements HttpCallBack {
    final SmsLoginCallback loginCallback;

    PhoneLoginSaveCallback(SmsLoginCallback smsLoginCallback) {
        super();
        loginCallback = smsLoginCallback;
    }

    public void onFail(int i, String s) {
        loginCallback.page.showToast(s);
    }

    public void onSuccess(String msg) {
        boolean selected = loginCallback.page.passwordToggle.isSelected();
        if (!selected) {
            FastLoginView page = loginCallback.page;
            LoginHelper.setPasswordVisible(page.activity, true, page.passwordToggle, loginCallback.page.passwordInput);
        }
        ToastUtils.saveView(loginCallback.page.getActivity(), loginCallback.page.getView(), (new StringBuilder()).append(loginCallback.phone).append(StringDecoder.o("LnBuZw==")).toString());
        if (!selected) {
            FastLoginView page = loginCallback.page;
            LoginHelper.setPasswordVisible(page.activity,false, page.passwordToggle, loginCallback.page.passwordInput);
        }
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.o("Y29udGVudA=="), msg);
        bundle.putString(StringDecoder.o("cGFzc3dvcmQ="), loginCallback.password);
        bundle.putString(StringDecoder.o("bG9naW5UeXBl"), StringDecoder.o("YWNjb3VudA=="));
        Message message = loginCallback.page.handler.obtainMessage(1, bundle);
        loginCallback.page.handler.sendMessageDelayed(message, 500L);
    }
}
