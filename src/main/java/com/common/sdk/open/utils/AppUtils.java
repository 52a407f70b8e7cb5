package com.common.sdk.open.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.common.sdk.platform.controller.UpdateUtils;

import java.io.File;

public class AppUtils {

    public static class AppInfo {
        private final String name;
        private final Drawable icon;
        private final String versionName;

        AppInfo(String name, Drawable icon, String versionName) {
            this.name = name;
            this.icon = icon;
            this.versionName = versionName;
        }

        public String getName() {
            return name;
        }

        public Drawable getIcon() {
            return icon;
        }

        public String getVersionName() {
            return versionName;
        }
    }

    public static AppInfo getAppInfo(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            ApplicationInfo ai = pi.applicationInfo != null ? pi.applicationInfo : context.getApplicationInfo();
            return new AppInfo(String.valueOf(ai.loadLabel(pm)), ai.loadIcon(pm), pi.versionName);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void installApp(Context context, String filePath) {
        UpdateUtils.openApkFile(context, new File(filePath));
    }

    public static boolean isInstallApp(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (Exception e) {
            return false;
        }
    }

    public static void launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
