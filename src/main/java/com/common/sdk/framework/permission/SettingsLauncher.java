package com.common.sdk.framework.permission;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.common.sdk.open.utils.StringDecoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 打开设置页面的启动器，可根据机型打开指定的设置页面
 */
public class SettingsLauncher {
    private static final String manufacturer = Build.MANUFACTURER.toLowerCase();
    private static final String QUERY_ARGUMENT = StringDecoder.decode("cm8ubWl1aS51aS52ZXJzaW9uLm5hbWU=");

    // 按厂商选择设置页面，若不能打开则改用默认设置页面
    public static void openSettings(Activity activity, int requestCode) {
        Intent intent;
        if (manufacturer.contains(StringDecoder.decode("aHVhd2Vp"))) {
            intent = componentIntentBelowM(activity);
        } else if (manufacturer.contains(StringDecoder.decode("eGlhb21p"))) {
            intent = actionIntentByCommandOutput(activity);
        } else if (manufacturer.contains(StringDecoder.decode("b3Bwbw=="))) {
            intent = componentIntentWithPackage(activity);
        } else if (manufacturer.contains(StringDecoder.decode("dml2bw=="))) {
            intent = resolvableComponentIntent(activity);
        } else if (manufacturer.contains(StringDecoder.decode("bWVpenU="))) {
            intent = componentIntentBelowN(activity);
        } else {
            intent = defaultSettingsIntent(activity);
        }

        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            activity.startActivityForResult(defaultSettingsIntent(activity), requestCode);
        }
    }

    private static Intent componentIntentBelowM(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return defaultSettingsIntent(context);
        } else {
            Intent intent = new Intent();
            ComponentName componentName = new ComponentName(
                    StringDecoder.decode("Y29tLmh1YXdlaS5zeXN0ZW1tYW5hZ2Vy"),
                    StringDecoder.decode("Y29tLmh1YXdlaS5wZXJtaXNzaW9ubWFuYWdlci51aS5NYWluQWN0aXZpdHk="));
            intent.setComponent(componentName);
            return intent;
        }
    }

    private static Intent componentIntentBelowN(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return defaultSettingsIntent(context);
        } else {
            Intent intent = new Intent(StringDecoder.decode("Y29tLm1laXp1LnNhZmUuc2VjdXJpdHkuU0hPV19BUFBTRUM="));
            intent.putExtra(StringDecoder.decode("cGFja2FnZU5hbWU="), context.getPackageName());
            ComponentName componentName = new ComponentName(
                    StringDecoder.decode("Y29tLm1laXp1LnNhZmU="),
                    StringDecoder.decode("Y29tLm1laXp1LnNhZmUuc2VjdXJpdHkuQXBwU2VjQWN0aXZpdHk="));
            intent.setComponent(componentName);
            return intent;
        }
    }

    private static Intent componentIntentWithPackage(Context context) {
        Intent intent = new Intent();
        intent.putExtra(StringDecoder.decode("cGFja2FnZU5hbWU="), context.getPackageName());
        ComponentName componentName = new ComponentName(
                StringDecoder.decode("Y29tLmNvbG9yLnNhZmVjZW50ZXI="),
                StringDecoder.decode("Y29tLmNvbG9yLnNhZmVjZW50ZXIucGVybWlzc2lvbi5QZXJtaXNzaW9uTWFuYWdlckFjdGl2aXR5"));
        intent.setComponent(componentName);
        return intent;
    }

    // 先尝试第一个组件，无法解析时换用第二个组件
    private static Intent resolvableComponentIntent(Context context) {
        Intent intent = new Intent();
        intent.putExtra(StringDecoder.decode("cGFja2FnZW5hbWU="), context.getPackageName());
        ComponentName componentName = new ComponentName(
                StringDecoder.decode("Y29tLnZpdm8ucGVybWlzc2lvbm1hbmFnZXI="),
                StringDecoder.decode("Y29tLnZpdm8ucGVybWlzc2lvbm1hbmFnZXIuYWN0aXZpdHkuU29mdFBlcm1pc3Npb25EZXRhaWxBY3Rpdml0eQ=="));
        intent.setComponent(componentName);
        if (isIntentResolvable(context, intent)) {
            return intent;
        } else {
            componentName = new ComponentName(
                    StringDecoder.decode("Y29tLmlxb28uc2VjdXJl"),
                    StringDecoder.decode("Y29tLmlxb28uc2VjdXJlLnNhZmVndWFyZC5Tb2Z0UGVybWlzc2lvbkRldGFpbEFjdGl2aXR5"));
            intent.setComponent(componentName);
            return intent;
        }
    }

    private static Intent actionIntentByCommandOutput(Context context) {
        String value = readCommandOutput(QUERY_ARGUMENT);

        if (TextUtils.isEmpty(value) || value.contains(StringDecoder.decode("Nw==")) || value.contains(StringDecoder.decode("OA=="))) {
            Intent intent = new Intent(StringDecoder.decode("bWl1aS5pbnRlbnQuYWN0aW9uLkFQUF9QRVJNX0VESVRPUg=="));
            intent.putExtra(StringDecoder.decode("ZXh0cmFfcGtnbmFtZQ=="), context.getPackageName());
            return intent;
        } else {
            return defaultSettingsIntent(context);
        }
    }

    private static Intent defaultSettingsIntent(Context context) {
        Intent intent = new Intent(StringDecoder.decode("YW5kcm9pZC5zZXR0aW5ncy5BUFBMSUNBVElPTl9ERVRBSUxTX1NFVFRJTkdT"));
        Uri uri = Uri.fromParts(StringDecoder.decode("cGFja2FnZQ=="), context.getPackageName(), null);
        intent.setData(uri);
        return intent;
    }

    private static boolean isIntentResolvable(Context context, Intent intent) {
        return context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    // 执行固定命令并附加参数，返回输出的第一行；读取失败时返回空串
    public static String readCommandOutput(String argument) {
        String line;
        BufferedReader input = null;
        try {
            Process p = Runtime.getRuntime().exec(StringDecoder.decode("Z2V0cHJvcCA=") + argument);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
        } catch (IOException ex) {
            return StringDecoder.decode("");
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                }
            }
        }
        return line;
    }
}
