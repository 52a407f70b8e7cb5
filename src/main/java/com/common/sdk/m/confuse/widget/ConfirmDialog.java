package com.common.sdk.m.confuse.widget;

import android.content.Context;

public class ConfirmDialog extends com.common.sdk.m.confuse.dialog.ConfirmDialog {
    public ConfirmDialog(Context context) {
        super(context);
    }
}
