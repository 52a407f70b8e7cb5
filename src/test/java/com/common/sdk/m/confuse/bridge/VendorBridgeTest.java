package com.common.sdk.m.confuse.bridge;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.common.sdk.m.CommonSdk;
import com.common.sdk.m.UMGameUtils;
import com.common.sdk.open.interfaces.CommonCallback;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Vendor modules reached by reflection are not in this build: their bridges answer code 2. */
@RunWith(RobolectricTestRunner.class)
public class VendorBridgeTest {

    @Test
    public void absentVendorModulesAnswerCode2WithoutThrowing() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<JSONObject> got = new ArrayList<>();
        CommonCallback cb = new CommonCallback() {
            @Override
            public void callback(JSONObject o) {
                got.add(o);
            }
        };
        CommonSdk.getInstance().handle(activity,
                new JSONObject().put("module", "umeng").put("method", "onEvent").put("eventID", "level_up"), cb);
        assertEquals(1, got.size());
        assertEquals(2, got.get(0).optInt("code"));
        assertEquals("umeng sdk not found", got.get(0).optString("msg"));

        // the Umeng facade goes the same way and must not throw
        UMGameUtils.onEvent(activity, "level_up");
        UMGameUtils.onEvent(activity, "buy", new HashMap<String, String>());
        UMGameUtils.bonus(10, 1);
        UMGameUtils.clearPreProperties(activity);

        // the Shuzilm device-id bridge and the JPush bridge: no module, code 2
        ShuzilmBridge.invokeMethod(activity, new JSONObject().put("method", "getQueryID"), cb);
        JPushBridge.initJPush(activity, new JSONObject(), cb);
        assertEquals(3, got.size());
        assertEquals(2, got.get(1).optInt("code"));
        assertEquals(2, got.get(2).optInt("code"));
    }
}
