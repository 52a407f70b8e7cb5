package com.common.sdk.m.confuse.login;

import android.app.Activity;

import com.common.sdk.framework.http.HttpCallBack;
import com.common.sdk.framework.utils.CommonUtil;
import com.common.sdk.open.utils.StringDecoder;

class VcodeSentCallback implements HttpCallBack {
    final VcodeRequestCallback owner;

    VcodeSentCallback(VcodeRequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String response) {
        this.owner.owner.countdownTimer.start();
        String vcodeSentText = StringDecoder.decode("Y29tbW9uX3Nka19jb21tb25fdG9hc3RfdmNvZGVfc2VudA==");
        Activity activity = this.owner.owner.getActivity();
        String tip = CommonUtil.getStringByName(vcodeSentText, activity);
        this.owner.owner.showToast(tip);
    }

    @Override
    public void onFail(int code, String msg) {
        this.owner.owner.showToast(msg);
        this.owner.owner.countdownTimer.stop();
    }
}
