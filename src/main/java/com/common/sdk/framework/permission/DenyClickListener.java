package com.common.sdk.framework.permission;

import android.view.View;

import com.common.sdk.m.confuse.dialog.ConfirmDialog;

import java.util.List;

class DenyClickListener implements View.OnClickListener {
    final List deniedPermissions;
    final ConfirmDialog dialog;
    final PermissionActivity activity;

    DenyClickListener(PermissionActivity activity, ConfirmDialog dialog, List denied) {
        this.activity = activity;
        this.dialog = dialog;
        this.deniedPermissions = denied;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (PermissionActivity.permissionCallback != null) {
            PermissionActivity.permissionCallback.onFail(deniedPermissions);
        }
        activity.finish();
    }
}
