package com.common.sdk.customerservice.activity;

import android.os.Handler;
import android.os.Message;

class FinishHandler extends Handler {
    final SdkCustomerServiceActivity activity;

    FinishHandler(SdkCustomerServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        activity.finish();
    }

}
