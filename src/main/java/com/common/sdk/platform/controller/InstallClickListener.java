package com.common.sdk.platform.controller;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import com.common.sdk.ui.views.UpdateDialog;
import com.common.sdk.open.utils.StringDecoder;

import java.io.File;

final class InstallClickListener implements View.OnClickListener {
    final Context context;
    final File apkFile;

    InstallClickListener(Context context, File file) {
        this.context = context;
        this.apkFile = file;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        NotificationManager nm = (NotificationManager) this.context.getSystemService(StringDecoder.decode("bm90aWZpY2F0aW9u"));
        nm.cancel(UpdateDialog.notificationId);
        UpdateUtils.openApkFile(this.context, this.apkFile);
    }
}
