/*
 * Main-thread task posted by SdkEntry.hideFloatBall that asks the core to hide its float window
 * for the stored context.
 */
package com.common.sdk.m.confuse.entry;

import android.content.Context;

class HideFloatRunnable implements Runnable {
    final SdkEntry sdk;
    final Context context;

    HideFloatRunnable(SdkEntry sdk, Context context) {
        this.sdk = sdk;
        this.context = context;
    }

    @Override
    public void run() {
        sdk.core.hideFloatWindow(context);
    }
}
