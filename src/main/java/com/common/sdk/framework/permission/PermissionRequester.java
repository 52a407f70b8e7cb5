package com.common.sdk.framework.permission;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import com.common.sdk.open.utils.StringDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionRequester {

    /**
     * 请求权限
     *
     * @param permissions 所要请求的权限
     */
    public static void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < Build.VERSION_CODES.M) {
            if (callback != null) {
                callback.onSuccess(new ArrayList<>(Arrays.asList(permissions)));
            }
        } else {
            PermissionActivity.permissionCallback = callback;
            Intent intent = new Intent(activity, PermissionActivity.class);
            intent.putExtra(StringDecoder.decode("UkVRVUVTVF9QRVJNSVNTSU9O"), permissions);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }


    /**
     * 请求权限；两个策略：<br/>
     * 1、若所有权限已在先前被授权，则不再请求，并直接将结果返回<br/>
     * 2、若当前权限中，有一项被拒绝，就调用{@link #requestPermissions(Activity, String[], PermissionCallback)}
     *
     * @param permissions 所要请求的权限
     */
    public static void requestPermissionsIfNeeded(Activity activity, String[] permissions, PermissionCallback callback) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (callback != null) {
                callback.onSuccess(new ArrayList<>(Arrays.asList(permissions)));
            }
            return;
        }

        List<String> grant = new ArrayList<>();
        List<String> denine = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkPermission(permission, Process.myPid(), Process.myUid())
                    == PackageManager.PERMISSION_GRANTED) {
                grant.add(permission);
            } else {
                denine.add(permission);
            }
        }
        if (denine.size() == 0) {
            if (callback != null) {
                callback.onSuccess(grant);
            }
            return;
        }

        requestPermissions(activity, permissions, callback);
    }


    public static boolean shouldShowRationale(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (shouldShowRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否应向用户说明请求该权限的理由
     *
     * @param activity   上下文对象
     * @param permission 权限
     * @return 系统给出的判断结果
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean shouldShowRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
