package com.common.sdk.s.core.activity;

import android.content.DialogInterface;

/**
 * Finishes the web activity once its dialog is dismissed.
 */
class ActivityDismissListener implements DialogInterface.OnDismissListener {
    final SdkWebActivity activity;

    ActivityDismissListener(SdkWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.activity.finish();
    }
}
