package com.common.sdk.m.confuse.dialog;

import android.view.View;

class ExitAppListener implements View.OnClickListener {
    final NoticeDialogCallback owner;

    ExitAppListener(NoticeDialogCallback parent) {
        owner = parent;
    }

    @Override
    public void onClick(View view) {
        System.exit(0);
    }
}
