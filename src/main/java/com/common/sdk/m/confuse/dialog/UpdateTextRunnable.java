package com.common.sdk.m.confuse.dialog;

import android.widget.TextView;

final class UpdateTextRunnable implements Runnable {
    final TextView textView;

    UpdateTextRunnable(TextView view) {
        textView = view;
    }

    @Override
    public void run() {
        PlayTimeHelper.refreshFloatView(textView);
    }
}
