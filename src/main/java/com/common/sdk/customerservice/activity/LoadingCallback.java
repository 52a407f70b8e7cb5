package com.common.sdk.customerservice.activity;

import com.common.sdk.framework.utils.CommonUtil;
import com.common.sdk.framework.web.SdkWebCallback;
import com.common.sdk.open.utils.StringDecoder;

class LoadingCallback implements SdkWebCallback {
    final SdkCustomerServiceActivity activity;

    LoadingCallback(SdkCustomerServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loading(int i) {
        String msg = CommonUtil.getStringByName(StringDecoder.decode("Y29tbW9uX3Nka19sb2FkaW5n"), activity.context);

        activity.setLoadingMessage(msg + i + StringDecoder.decode("JQ=="));
    }

    @Override
    public void loadStart(String s) {

    }

    @Override
    public void loadFinish() {

    }

    @Override
    public void loadError(String error) {

    }
}
