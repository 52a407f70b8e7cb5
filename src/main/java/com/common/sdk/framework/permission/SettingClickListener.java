package com.common.sdk.framework.permission;

import android.view.View;

import com.common.sdk.m.confuse.dialog.ConfirmDialog;

class SettingClickListener implements View.OnClickListener {
    final ConfirmDialog dialog;
    final PermissionActivity activity;
    SettingClickListener(PermissionActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog =dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        SettingsLauncher.openSettings(activity,PermissionActivity.GOTO_PERMISSION_SETTING);
    }
}
