package com.common.sdk.customerservice.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final SdkCustomerServiceActivity activity;

    CloseClickListener(SdkCustomerServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.finish();
    }

}
