package com.common.sdk.framework.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Issue 2 job 6 (first half): PermissionRequester.requestPermissionsIfNeeded. */
@RunWith(RobolectricTestRunner.class)
public class PermissionRequesterTest {

    @Test
    public void callsBackAtOnceWhenAllGrantedElseAsksThroughPermissionActivity() {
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
                events.add("fail " + denied);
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
    }
}
