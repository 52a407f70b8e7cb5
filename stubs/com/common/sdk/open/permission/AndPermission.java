/*
 * Stands in for AndPermission 2.x (com.yanzhenjie.permission.AndPermission, shaded), which no
 * registry serves. Works through the real Android permission state: the permissions the context
 * already holds (checkSelfPermission) need no asking; the rest are asked through the Activity
 * (a headless fragment receives the system's answer, or the settings page's return), then checked
 * again: all held -> onGranted(all requested), else onDenied(the ones still not held). Without an
 * Activity to ask through, the ones not held are reported denied.
 */
package com.common.sdk.open.permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AndPermission {
    private static final int REQUEST_PERMISSION = 1;
    private static final int REQUEST_SETTING = 2;
    private static final String FRAGMENT_TAG = "com.common.sdk.open.permission.AndPermission";

    public static Options with(Context context) {
        return new Options(context);
    }

    /** True when a denied permission may no longer be asked for (the system shows no rationale for it). */
    public static boolean hasAlwaysDeniedPermission(Context context, List<String> deniedPermissions) {
        Activity activity = findActivity(context);
        for (String permission : deniedPermissions) {
            if (activity == null || Build.VERSION.SDK_INT < 23 || !activity.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    static List<String> getDeniedPermissions(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkPermission(permission, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static class Options {
        private final Context context;

        Options(Context context) {
            this.context = context;
        }

        public RuntimeOption runtime() {
            return new RuntimeOption(context);
        }
    }

    public static class RuntimeOption {
        private final Context context;

        RuntimeOption(Context context) {
            this.context = context;
        }

        public PermissionRequest permission(String... permissions) {
            return new PermissionRequest(context, permissions);
        }

        public Setting setting() {
            return new SettingRequest(context);
        }
    }

    public static class PermissionRequest {
        private final Context context;
        private final String[] permissions;
        private Action<List<String>> granted;
        private Action<List<String>> denied;

        PermissionRequest(Context context, String[] permissions) {
            this.context = context;
            this.permissions = permissions;
        }

        public PermissionRequest onGranted(Action<List<String>> granted) {
            this.granted = granted;
            return this;
        }

        public PermissionRequest onDenied(Action<List<String>> denied) {
            this.denied = denied;
            return this;
        }

        public void start() {
            List<String> deniedList = getDeniedPermissions(context, permissions);
            Activity activity = findActivity(context);
            // Without an Activity, the permissions not yet held are reported denied at once here,
            // whereas AndPermission asks through an Activity of its own that any Context can
            // start.
            if (deniedList.isEmpty() || activity == null || Build.VERSION.SDK_INT < 23) {
                dispatch(deniedList);
                return;
            }
            RequestFragment fragment = new RequestFragment();
            fragment.request = this;
            fragment.permissions = deniedList.toArray(new String[0]);
            activity.getFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
        }

        void dispatch(List<String> deniedList) {
            if (deniedList.isEmpty()) {
                if (granted != null) granted.onAction(Arrays.asList(permissions));
            } else {
                if (denied != null) denied.onAction(deniedList);
            }
        }

        void onResult() {
            dispatch(getDeniedPermissions(context, permissions));
        }
    }

    static class SettingRequest implements Setting {
        private final Context context;
        private Setting.Action comeback;

        SettingRequest(Context context) {
            this.context = context;
        }

        @Override
        public Setting onComeback(Setting.Action comeback) {
            this.comeback = comeback;
            return this;
        }

        @Override
        public void start() {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
            Activity activity = findActivity(context);
            if (activity == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            }
            RequestFragment fragment = new RequestFragment();
            fragment.setting = this;
            fragment.settingIntent = intent;
            activity.getFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
        }

        void onComeback() {
            if (comeback != null) comeback.onAction();
        }
    }

    /** The headless fragment that asks (or opens the settings page) for its Activity and receives the answer. */
    public static class RequestFragment extends Fragment {
        PermissionRequest request;
        String[] permissions;
        SettingRequest setting;
        Intent settingIntent;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (request != null) {
                requestPermissions(permissions, REQUEST_PERMISSION);
            } else if (setting != null) {
                startActivityForResult(settingIntent, REQUEST_SETTING);
            } else {
                finish();
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode == REQUEST_PERMISSION && request != null) {
                PermissionRequest done = request;
                request = null;
                finish();
                done.onResult();
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == REQUEST_SETTING && setting != null) {
                SettingRequest done = setting;
                setting = null;
                finish();
                done.onComeback();
            }
        }

        private void finish() {
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
