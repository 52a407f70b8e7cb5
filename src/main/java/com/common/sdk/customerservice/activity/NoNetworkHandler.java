package com.common.sdk.customerservice.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.common.sdk.open.utils.StringDecoder;

class NoNetworkHandler extends Handler {
    final SdkCustomerServiceActivity activity;

    NoNetworkHandler(SdkCustomerServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        Toast.makeText(activity.context, StringDecoder.decode("5b2T5YmN5peg572R57uc6L+e5o6l77yM5Y2z5bCG5YWz6ZetLi4="), Toast.LENGTH_SHORT).show();
        activity.finishHandler.sendEmptyMessageDelayed(0, 1000);
    }

}
