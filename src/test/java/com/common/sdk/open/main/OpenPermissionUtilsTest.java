/*
 * Checks how `requestPermission` reports results through its callback, which the tests record as
 * "granted [...]" or "denied [...]" strings. When every permission is already held, success comes
 * back within the call. With some missing and an Activity given, only the missing ones are
 * requested through the Activity, and nothing is reported until the result arrives. With a plain
 * `Application` the missing ones are denied at once.
 */
package com.common.sdk.open.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Issue 2 job 6 (second half): OpenPermissionUtils.requestPermission over the AndPermission replacement. */
@RunWith(RobolectricTestRunner.class)
public class OpenPermissionUtilsTest {
    /**
     * JUnit makes a new instance for each test, so this list starts empty in both tests.
     */
    private final List<String> events = new ArrayList<>();
    private final OpenPermissionUtils.OpenPermissionCallback callback = new OpenPermissionUtils.OpenPermissionCallback() {
        @Override
        public void onSuccess(List<String> permissions) {
            events.add("granted " + permissions);
        }

        @Override
        public void onFail(List<String> permissions) {
            events.add("denied " + permissions);
        }
    };

    @Test
    public void reportsGrantedOnesAndAsksTheActivityForTheRest() {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);

        OpenPermissionUtils.requestPermission(activity, callback, Manifest.permission.READ_PHONE_STATE);
        // Checked without idling the looper, so the granted callback must run inside the call
        // itself.
        assertEquals(Arrays.asList("granted [android.permission.READ_PHONE_STATE]"), events);

        // `READ_PHONE_STATE` is held from the first step; `CAMERA` and `RECORD_AUDIO` are not.
        OpenPermissionUtils.requestPermission(activity, callback,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        shadowOf(Looper.getMainLooper()).idle();
        // Still one event: with permissions missing, nothing is reported, not even for the held
        // one, until the request is answered.
        assertEquals(1, events.size());
        // Robolectric records the runtime permission request as an activity started for result.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("the system permission request", asked);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, asked.intent.getAction());
        // Only the two permissions not held are requested; `READ_PHONE_STATE` is left out.
        assertEquals(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
                Arrays.asList(asked.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)));

        // the user allows the camera and refuses the microphone
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The answer is judged by the permissions held once the result arrives. `CAMERA` was
        // granted just before, so only `RECORD_AUDIO` is reported denied.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("denied [android.permission.RECORD_AUDIO]", events.get(1));

        // asked again once the microphone is allowed too: all granted
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        OpenPermissionUtils.requestPermission(activity, callback, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // All held, so success is reported at once with both names, in the order given.
        assertEquals("granted [android.permission.CAMERA, android.permission.RECORD_AUDIO]", events.get(2));
    }

    @Test
    public void withoutAnActivityTheOnesNotHeldAreDenied() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        // An `Application` is not an Activity, so `CAMERA`, denied above, is reported denied
        // within the call, without waiting on the looper.
        OpenPermissionUtils.requestPermission(app, callback, Manifest.permission.CAMERA);
        assertEquals(Arrays.asList("denied [android.permission.CAMERA]"), events);
    }
}
