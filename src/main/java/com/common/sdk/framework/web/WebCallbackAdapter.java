package com.common.sdk.framework.web;

import com.common.sdk.framework.utils.CommonUtil;
import com.common.sdk.open.utils.StringDecoder;

class WebCallbackAdapter
        implements
        SdkWebCallback {

    final SdkWebDialog dialog;

    WebCallbackAdapter(SdkWebDialog webDialog) {
        dialog = webDialog;
    }

    @Override
    public void loadError(String s) {

    }

    @Override
    public void loadFinish() {
    }

    @Override
    public void loadStart(String s) {
    }

    @Override
    public void loading(int i) {
        String loadText = CommonUtil.getStringByName(StringDecoder.decode("Y29tbW9uX3Nka19sb2FkaW5n"), dialog.context);
        dialog.setLoadingText((new StringBuilder()).append(loadText).append(i).append(StringDecoder.decode("JQ==")).toString());
    }
}
