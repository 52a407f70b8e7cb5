package com.common.sdk.m.confuse.dialog2;

import android.content.Context;
import android.view.View;

import com.common.sdk.m.confuse.dialog.ConfirmDialog;

final class DialogConfirmListener implements View.OnClickListener {

    final ConfirmDialog dialog;
    final Context context;
    final LoginDialog presenter;

    DialogConfirmListener(ConfirmDialog dialog, Context context, LoginDialog presenter) {
        this.dialog = dialog;
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        dialog.close();
        LoginHelper.loginAsVisitor(context, presenter);
    }
}
