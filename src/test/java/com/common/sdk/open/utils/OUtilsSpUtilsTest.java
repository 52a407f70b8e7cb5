package com.common.sdk.open.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.common.sdk.open.interfaces.CommonCallback;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OUtilsSpUtilsTest {

    @Test
    public void callbackBuildsCodeMsgAndValueJsonAndIgnoresNullCallback() throws Exception {
        final List<JSONObject> got = new ArrayList<>();
        CommonCallback cb = new CommonCallback() {
            @Override
            public void callback(JSONObject o) {
                got.add(o);
            }
        };
        OUtils.callback(cb, 1);
        OUtils.callback(cb, 2, "failed");
        OUtils.callback(cb, 9, "filePath", "/sdcard/a.apk");
        OUtils.callback(cb, 1, "data", new JSONArray("[1,2]"));
        OUtils.callback(null, 1);
        OUtils.callback(null, 2, "x");
        OUtils.callback(null, 1, "k", 3);

        assertEquals(4, got.size());
        assertEquals("{\"code\":1}", got.get(0).toString());
        assertEquals(2, got.get(1).optInt("code"));
        assertEquals("failed", got.get(1).optString("msg"));
        assertEquals(9, got.get(2).optInt("code"));
        assertEquals("/sdcard/a.apk", got.get(2).optString("filePath"));
        assertFalse(got.get(2).has("msg"));
        assertEquals(2, got.get(3).getJSONArray("data").length());
    }

    @Test
    public void spUtilsReadsBackEachTypeInDefaultAndNamedFiles() {
        Context ctx = RuntimeEnvironment.getApplication();
        assertEquals(Integer.valueOf(7), SpUtils.get(ctx, "count", 7));
        SpUtils.put(ctx, "count", 3);
        SpUtils.put(ctx, "flag", true);
        SpUtils.put(ctx, "name", "bh");
        SpUtils.putLong(ctx, "time", 1234567890123L);
        int count = SpUtils.get(ctx, "count", 0);
        assertEquals(3, count);
        assertTrue(SpUtils.get(ctx, "flag", false));
        assertEquals("bh", SpUtils.get(ctx, "name", ""));
        assertEquals(1234567890123L, SpUtils.getLong(ctx, "time", 0L));

        SpUtils.put(ctx, "orders", "A1", "{\"m\":1}");
        assertEquals("{\"m\":1}", SpUtils.get(ctx, "orders", "A1", ""));
        assertEquals("", SpUtils.get(ctx, "name2", ""));
        assertEquals(1, SpUtils.getAll(ctx, "orders").size());
        assertTrue(SpUtils.getSp(ctx, "orders").contains("A1"));
        SpUtils.remove(ctx, "orders", "A1");
        assertTrue(SpUtils.getAll(ctx, "orders").isEmpty());
        assertNull(SpUtils.get(ctx, "orders", "A1", (String) null));
    }
}
