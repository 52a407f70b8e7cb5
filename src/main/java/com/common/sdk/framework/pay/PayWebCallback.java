package com.common.sdk.framework.pay;

import com.common.sdk.framework.web.SdkWebCallback;
import com.common.sdk.open.utils.StringDecoder;

class PayWebCallback implements SdkWebCallback {
    final PayWebDialog dialog;

    PayWebCallback(PayWebDialog owner) {
        this.dialog = owner;
    }

    @Override
    public void loadError(String error) {
        if (PayWebDialog.callback != null) {
            PayWebDialog.callback.onFail(error);
        }

        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dialog.showToast(error);
        }
    }

    @Override
    public void loadFinish() {
        try {
            dialog.show();
            dialog.dismissLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadStart(String url) {
        dialog.showLoading();
    }

    @Override
    public void loading(int progress) {
        dialog.updateLoadingText(StringDecoder.o("IA==") + progress + StringDecoder.o("ICU="));
    }
}
