package com.common.sdk.platform.controller;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.common.sdk.m.confuse.dialog.ConfirmDialog;
import com.common.sdk.ui.views.UpdateDialog;
import com.common.sdk.open.permission.FileProvider;
import com.common.sdk.open.utils.StringDecoder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UpdateUtils {
    public static final String PREF_NAME = StringDecoder.decode("dXBkYXRlX3ByZWY=");

    public static void saveUpdateTime(Context context, String fileName, long time) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(fileName, time);
        editor.commit();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static long getUpdateTime(Context context, String fileName) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, 0);
        return sp.getLong(fileName, 0L);
    }

    public static void startUpdateDownload(Context context, boolean isForce, String updateTips, String downloadUrl) {
        String fileName = getApkFileName(downloadUrl);
        String localFilePath = getDownloadDir(context) + fileName;
        File localFile = new File(localFilePath);
        if (localFile.exists() && getUpdateTime(context, fileName) == localFile.length()) {
            showInstallDialog(isForce, context, localFile);
        } else {
            new UpdateDialog(context, isForce, updateTips, downloadUrl).show();
        }
    }

    public static String getApkFileName(String url) {
        if (url == null || StringDecoder.decode("").equals(url)) {
            return null;
        }
        int index = url.lastIndexOf(StringDecoder.decode("Lw=="));
        String apkName = url.substring(index + 1);
        if (!TextUtils.isEmpty(apkName)) {
            String regEx = StringDecoder.decode("W15cd10=");
            String pat = apkName.replaceAll(regEx, StringDecoder.decode(""));
            return pat + StringDecoder.decode("LmFwaw==");
        }
        String str = getTimestampString() + StringDecoder.decode("X3VwZGF0ZS5hcGs=");
        return str;
    }

    public static String getTimestampString() {
        String formatStr = StringDecoder.decode("eXl5eU1NZGRISG1tc3M=");
        return new SimpleDateFormat(formatStr).format(new Date());
    }

    public static String getDownloadDir(Context context) {
        if (Environment.getExternalStorageState().equals(StringDecoder.decode("bW91bnRlZA=="))) {
            File dirFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + StringDecoder.decode("ZG93bmxvYWQ="));
            try {
                if (!dirFile.exists() || dirFile.isDirectory()) {
                    dirFile.mkdirs();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return dirFile.getAbsolutePath() + File.separator;
        }
        return null;
    }

    public static void openApkFile(Context context, File apkFile) {
        try {
            String VIEW = StringDecoder.decode("YW5kcm9pZC5pbnRlbnQuYWN0aW9uLlZJRVc=");
            Intent intent = new Intent(VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String type = StringDecoder.decode("YXBwbGljYXRpb24vdm5kLmFuZHJvaWQucGFja2FnZS1hcmNoaXZl");
            Uri data = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String CONTENT = StringDecoder.decode("LkNvbW1vblNka0ZpbGVQcm92aWRlcg==");
                String authority = context.getPackageName() + CONTENT;
                data = FileProvider.getUriForFile(context, authority, apkFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                data = Uri.fromFile(apkFile);
            }
            intent.setDataAndType(data, type);

            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showInstallDialog(boolean isForce, Context context, File apkFile) {
        if (apkFile != null) {
            String APK = StringDecoder.decode("LmFwaw==");
            if (apkFile.getAbsolutePath().endsWith(APK)) {
                ConfirmDialog confirmDialog = new ConfirmDialog(context);
                String title = StringDecoder.decode("5pu05paw5o+Q56S6");
                ConfirmDialog titled = confirmDialog.setTitle(title);
                String desc = StringDecoder.decode("5pu05paw5YyF5bey57uP5LiL6L295a6M5oiQ77yM6K+357un57ut5a6J6KOF44CC");
                ConfirmDialog described = titled.setMessage(desc);
                String btnName = StringDecoder.decode("56Gu5a6a");
                ConfirmDialog withPositive = described.setPositiveButton(btnName, new InstallClickListener(context, apkFile));
                String cancel = StringDecoder.decode("5Y+W5raI");
                withPositive.setNegativeButton(cancel, new UpdateDialogClickListener(isForce, context, confirmDialog));
                if (isForce) {
                    confirmDialog.setCancelable(false);
                    confirmDialog.setCanceledOnTouchOutside(false);
                }
                confirmDialog.show();
                return;
            }
            String downloadError = StringDecoder.decode("5ri45oiP5a6J6KOF5YyF5bey56C05Z+Z77yM6K+36YeN5paw5LiL6L29");
            showToast(context, downloadError);
            return;
        }
        String fileNullError = StringDecoder.decode("5ri45oiP5a6J6KOF5YyF5LiN5a2Y5Zyo");
        showToast(context, fileNullError);
    }
}
