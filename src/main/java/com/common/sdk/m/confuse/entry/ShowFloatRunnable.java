/*
 * Main-thread task posted by SdkEntry.showFloatBall that asks the core to show its float window
 * for the stored context.
 */
package com.common.sdk.m.confuse.entry;

import android.content.Context;

class ShowFloatRunnable implements Runnable {
    final SdkEntry sdk;
    final Context context;

    ShowFloatRunnable(SdkEntry sdk, Context context) {
        this.sdk = sdk;
        this.context = context;
    }

    @Override
    public void run() {
        sdk.core.showFloatWindow(context);
    }
}
