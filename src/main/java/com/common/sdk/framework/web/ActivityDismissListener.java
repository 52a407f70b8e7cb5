package com.common.sdk.framework.web;

import android.content.DialogInterface;

class ActivityDismissListener
        implements
        DialogInterface.OnDismissListener {

    final SdkWebActivity activity;

    ActivityDismissListener(SdkWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
