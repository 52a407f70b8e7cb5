package com.common.sdk.framework.web;

import android.view.ViewTreeObserver;

class LayoutChangeListener
        implements
        ViewTreeObserver.OnGlobalLayoutListener {

    final SdkWebDialog.KeyboardLayoutListener holder;

    LayoutChangeListener(SdkWebDialog.KeyboardLayoutListener listener) {
        holder = listener;
    }

    @Override
    public void onGlobalLayout() {
        holder.adjustLayout();
    }
}
