package com.common.sdk.framework.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Runtime permissions: granted ones pass at once; a denial asks to open the app's settings. */
@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {
    static final String PHONE = "android.permission.READ_PHONE_STATE";
    static final String[] PERMS = {PHONE};

    final List<String> results = new ArrayList<>();
    final PermissionCallback cb = new PermissionCallback() {
        public void onSuccess(List<String> p) { results.add("ok" + p); }
        public void onFail(List<String> d) { results.add("denied" + d); }
    };

    @Test
    public void deniedPermissionAsksAndOpensAppSettings() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionRequester.requestPermissionsIfNeeded(act, PERMS, cb);
        Intent start = shadowOf(act).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), start.getComponent().getClassName());

        PermissionActivity pa = Robolectric.buildActivity(PermissionActivity.class, start).setup().get();
        assertEquals(PermissionActivity.REQUEST_CODE_PERMISSION, shadowOf(pa).getLastRequestedPermission().requestCode);
        answer(pa, PackageManager.PERMISSION_DENIED);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertTrue(hasText(ask.getWindow().getDecorView(), "电话"));
        findButton(ask.getWindow().getDecorView(), "现在设置").performClick();
        ShadowActivity.IntentForResult settings = shadowOf(pa).getNextStartedActivityForResult();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.intent.getAction());
        assertEquals("package:" + pa.getPackageName(), settings.intent.getDataString());
        assertEquals(PermissionActivity.GOTO_PERMISSION_SETTING, settings.requestCode);

        // back from settings with the permission given: asked again, then granted
        shadowOf(pa).receiveResult(settings.intent, Activity.RESULT_OK, null);
        answer(pa, PackageManager.PERMISSION_GRANTED);
        assertEquals("[ok[" + PHONE + "]]", results.toString());
        assertTrue(pa.isFinishing());

        // "狠心拒绝" reports the denial and leaves
        results.clear();
        PermissionRequester.requestPermissionsIfNeeded(act, PERMS, cb);
        pa = Robolectric.buildActivity(PermissionActivity.class, shadowOf(act).getNextStartedActivity()).setup().get();
        answer(pa, PackageManager.PERMISSION_DENIED);
        findButton(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "狠心拒绝").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[denied[" + PHONE + "]]", results.toString());
        assertTrue(pa.isFinishing());

        // all granted already: answered at once, no activity
        results.clear();
        shadowOf(act.getApplication()).grantPermissions(PHONE);
        while (shadowOf(act).getNextStartedActivity() != null) { /* drop what was started so far */ }
        PermissionRequester.requestPermissionsIfNeeded(act, PERMS, cb);
        assertNull(shadowOf(act).getNextStartedActivity());
        assertEquals("[ok[" + PHONE + "]]", results.toString());
    }

    /** The system's answer to the activity's pending permission request. */
    static void answer(Activity pa, int result) {
        ShadowActivity.IntentForResult request = shadowOf(pa).getNextStartedActivityForResult();
        assertEquals(PermissionActivity.REQUEST_CODE_PERMISSION, request.requestCode);
        Intent data = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", PERMS)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result});
        shadowOf(pa).receiveResult(request.intent, Activity.RESULT_OK, data);
    }

    static boolean hasText(View v, String part) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(part)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), part)) return true;
            }
        }
        return false;
    }

    static Button findButton(View v, String text) {
        if (v instanceof Button && text.contentEquals(((Button) v).getText())) return (Button) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = findButton(((ViewGroup) v).getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }
}
