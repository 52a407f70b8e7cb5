package com.common.sdk.m.confuse.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.common.sdk.app.http.ApiConfig;
import com.common.sdk.m.CommonSdk;
import com.common.sdk.m.confuse.bridge.AdCacheTest;
import com.common.sdk.m.utils.SdkBootstrap;
import com.common.sdk.open.utils.SpUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/** An uncaught exception is kept by CrashCache and posted to the run-log URL at the next start, then deleted. */
@RunWith(RobolectricTestRunner.class)
public class CrashCacheTest {
    private BackendServer backend;

    @After
    public void tearDown() {
        if (backend != null) backend.stop();
    }

    private List<Map<String, String>> crashReports() {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> log : backend.runLogs()) {
            if ("sdk_caught".equals(log.get("action"))) found.add(log);
        }
        return found;
    }

    @Test
    public void uncaughtExceptionIsReportedAtTheNextStartAndDeleted() throws Exception {
        backend = new BackendServer("c4CrashKey").start();
        final Application app = RuntimeEnvironment.getApplication();
        CommonSdk.initApplication(app);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> init = new ArrayList<>();
        CommonSdk.getInstance().onCreate(activity, null);
        CommonSdk.getInstance().doInit(activity, "c4CrashKey", new AdCacheTest.GameCallback(init));
        AdCacheTest.waitUntil(() -> !init.isEmpty());
        assertEquals("init", init.get(0));

        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                throw new IllegalStateException("c4 worker crashed");
            }
        });
        worker.start();
        worker.join(5000);
        Map<String, ?> kept = SpUtils.getSp(app, "bh_caught").getAll();
        assertEquals(1, kept.size());
        String errorTime = kept.keySet().iterator().next();
        assertTrue(((String) kept.get(errorTime)).contains("c4 worker crashed"));
        assertTrue(crashReports().isEmpty());

        // next start: only what the SDK saved is known; the start runs the bootstrap again
        ApiConfig.runLogUrl = "";
        Field started = SdkBootstrap.class.getDeclaredField("initialized");
        started.setAccessible(true);
        started.setBoolean(null, false);
        CommonSdk.initApplication(app);
        AdCacheTest.waitUntil(() -> !crashReports().isEmpty()
                && SpUtils.getSp(app, "bh_caught").getAll().isEmpty());
        assertEquals(1, crashReports().size());
        Map<String, String> report = crashReports().get(0);
        JSONObject data = new JSONObject(report.get("data"));
        assertEquals(errorTime, data.getString("error_time"));
        assertTrue(data.getString("throwable").contains("c4 worker crashed"));
    }
}
