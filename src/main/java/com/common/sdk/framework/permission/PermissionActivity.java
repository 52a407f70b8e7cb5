package com.common.sdk.framework.permission;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.common.sdk.m.confuse.dialog.ConfirmDialog;
import com.common.sdk.open.utils.StringDecoder;
import com.common.sdk.s.core.activity.CommonSdkBaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@TargetApi(23)
public class PermissionActivity extends CommonSdkBaseActivity {
    public static final String REQUEST_PERMISSION = StringDecoder.decode("UkVRVUVTVF9QRVJNSVNTSU9O");

    public static PermissionCallback permissionCallback;

    public static final int REQUEST_CODE_PERMISSION = 1 << 12;
    public static final int GOTO_PERMISSION_SETTING = (1 << 12) | 1;

    private String[] requestedPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestedPermissions = getIntent().getStringArrayExtra(REQUEST_PERMISSION);

        if (requestedPermissions == null || permissionCallback == null) {
            if (permissionCallback != null) {
                permissionCallback.onFail(null);
                permissionCallback = null;
            }
            finish();
        } else {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt < Build.VERSION_CODES.M) {
                permissionCallback.onSuccess(new ArrayList<>(Arrays.asList(requestedPermissions)));
                finish();
            } else {
                requestPermissions(requestedPermissions, REQUEST_CODE_PERMISSION);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSION) {
            handlePermissionResult(permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GOTO_PERMISSION_SETTING) {
            requestPermissions(requestedPermissions, REQUEST_CODE_PERMISSION);
            return;
        }
    }

    private void handlePermissionResult(String[] permissions, int[] grantResults) {
        List<String> permitted = new ArrayList<>();
        List<String> reject = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                permitted.add(permissions[i]);
            } else {
                reject.add(permissions[i]);
            }
        }

        if (reject.size() == 0) {
            // 所有权限都同意
            if (permissionCallback != null) {
                permissionCallback.onSuccess(permitted);
            }
            finish();
        } else {
            if (PermissionRequester.shouldShowRationale(this, reject.toArray(new String[0]))) {
                requestPermissions(permissions, REQUEST_CODE_PERMISSION);
            } else {
                List<String> groupList = PermissionGroupHelper.getPermissionGroups(this, reject.toArray(new String[0]));
                String text = StringDecoder.decode("5Li65LqG5q2j5bi45ri45oiP77yM6ZyA6KaB5oKo5ZyoI+aJi+acuuiuvue9riPkuK3lhYHorrjku6XkuIvmnYPpmZA6Cg==");
                text += TextUtils.join(StringDecoder.decode("Cg=="), groupList);

                ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.setTitle(StringDecoder.decode("5o+Q56S6"))
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .setMessage(text)
                        .setPositiveButton(StringDecoder.decode("546w5Zyo6K6+572u"), new SettingClickListener(this, dialog))
                        .setNegativeButton(StringDecoder.decode("54ug5b+D5ouS57ud"), new DenyClickListener(this, dialog, reject));
                dialog.show();
            }
        }
    }
}
