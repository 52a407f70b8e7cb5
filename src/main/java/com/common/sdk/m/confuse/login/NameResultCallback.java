package com.common.sdk.m.confuse.login;

import android.os.Bundle;
import android.text.TextUtils;

import com.common.sdk.framework.interfaces.SdkResultCallback;
import com.common.sdk.framework.utils.CommonUtil;
import com.common.sdk.open.utils.StringDecoder;

class NameResultCallback implements SdkResultCallback {
    final NameHttpCallback owner;

    NameResultCallback(NameHttpCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Bundle bundle) {
        String key = StringDecoder.decode("dW5hbWU=");
        String name = bundle.getString(key);
        if (!TextUtils.isEmpty(name)) {
            this.owner.owner.owner.usernameInput.setText(name);

            String password = CommonUtil.getRandNumber(6);
            this.owner.owner.owner.passwordInput.setText(password);
        }

    }

    @Override
    public void onFail(String msg) {
        this.owner.owner.owner.fillRandomName();
    }

    @Override
    public void onCancel(String msg) {
        this.owner.owner.owner.fillRandomName();
    }
}
