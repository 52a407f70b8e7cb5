package com.common.sdk.framework.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Runtime permissions: held ones pass at once; the others are asked through PermissionActivity. */
@RunWith(RobolectricTestRunner.class)
public class PermissionRequesterTest {

    @Test
    public void callsBackAtOnceWhenAllHeldElseAsksThroughPermissionActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final List<String> events = new ArrayList<>();
        PermissionCallback callback = new PermissionCallback() {
            @Override
            public void onSuccess(List<String> permitted) {
                events.add("ok " + permitted);
            }

            @Override
            public void onFail(List<String> denied) {
                events.add("denied " + denied);
            }
        };

        String[] held = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionRequester.requestPermissionsIfNeeded(activity, held, callback);
        assertEquals(Arrays.asList("ok " + Arrays.asList(held)), events);
        assertNull(shadowOf(activity).getNextStartedActivity());

        String[] partly = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA};
        PermissionRequester.requestPermissionsIfNeeded(activity, partly, callback);
        assertEquals(1, events.size());
        Intent asked = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), asked.getComponent().getClassName());
        assertEquals(Arrays.asList(partly), Arrays.asList(asked.getStringArrayExtra(PermissionActivity.REQUEST_PERMISSION)));

        // the activity asks the system; the user allows the camera: all permitted, and the activity leaves
        PermissionActivity pa = Robolectric.buildActivity(PermissionActivity.class, asked).setup().get();
        ShadowActivity.IntentForResult request = shadowOf(pa).getNextStartedActivityForResult();
        assertEquals(PermissionActivity.REQUEST_CODE_PERMISSION, request.requestCode);
        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, partly)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        shadowOf(pa).receiveResult(request.intent, Activity.RESULT_OK, answer);
        assertEquals("ok " + Arrays.asList(partly), events.get(1));
        assertTrue(pa.isFinishing());
    }
}
