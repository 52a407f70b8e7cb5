package com.common.sdk.open.main;

import android.content.Context;

import com.common.sdk.open.permission.Action;
import com.common.sdk.open.permission.AndPermission;
import com.common.sdk.open.permission.Setting;

import java.util.List;

public class OpenPermissionUtils {
    //申请权限
    public static void requestPermission(Context context, final OpenPermissionCallback callback, String... permissions) {
        AndPermission.with(context)
                .runtime()
                .permission(permissions).onGranted(new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                // 权限申请成功回调
                callback.onSuccess(data);
            }
        }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                // 权限申请失败回调
                callback.onFail(data);
            }
        }).start();
    }

    public static void setPermission(Context context, final OpenPermissionSettigsCallback callback) {
        AndPermission.with(context).runtime().setting().onComeback(new Setting.Action() {
            @Override
            public void onAction() {
                callback.onSuccess();
            }
        }).start();
    }

    public static boolean hasAlwaysDeniedPermission(Context context, List<String> deniedPermissions) {
        return AndPermission.hasAlwaysDeniedPermission(context, deniedPermissions);
    }


    public interface OpenPermissionCallback {
        void onSuccess(List<String> permissions);

        void onFail(List<String> permissions);

    }

    public interface OpenPermissionSettigsCallback {
        void onSuccess();

        void onFail();
    }

}
