package com.common.sdk.m.confuse.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import com.common.sdk.framework.utils.LogUtil;
import com.common.sdk.m.CommonSdk;
import com.common.sdk.m.confuse.cipher.CipherHelper;
import com.common.sdk.m.utils.SdkLog;
import com.common.sdk.m.utils.SessionInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** SDK log lines reach android Log; the log switch file turns the com.common.log broadcast on for 24 h. */
@RunWith(RobolectricTestRunner.class)
public class LogDispatcherTest {

    private static void writeSwitch(String type, long openTime) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), ".com.common.sdk.system");
        dir.mkdirs();
        String json = "{\"LogConfig\":{\"" + type + "\":{\"logOpenTime\":" + openTime + "}}}";
        FileOutputStream out = new FileOutputStream(new File(dir, "system.config.log"));
        out.write(CipherHelper.encryptUrlSafe(json, "6kcUH3Ne8B2vQhN").getBytes("UTF-8"));
        out.close();
    }

    private static List<Bundle> logBroadcasts(Application app) {
        List<Bundle> logs = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if ("com.common.log".equals(intent.getAction())) {
                assertEquals(app.getPackageName(), intent.getStringExtra("packageName"));
                assertEquals(SessionInfo.sessionId, intent.getStringExtra("runId"));
                logs.add(intent.getBundleExtra("log"));
            }
        }
        return logs;
    }

    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.contains(text) && SessionInfo.sessionId.equals(item.tag)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void sdkLinesReachLogAndTheBroadcastFollowsItsSwitch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        CommonSdk.initApplication(app);
        writeSwitch("logTypeBroadcast", System.currentTimeMillis());
        LogConfig.applyConfig();

        SdkLog.info("c4-first line");
        LogUtil.error("c4tag", "c4-second line");
        assertTrue(logged("c4-first line"));
        assertTrue(logged("c4tag c4-second line"));
        List<Bundle> sent = logBroadcasts(app);
        assertEquals(2, sent.size());
        assertTrue(sent.get(0).getString("msg").contains("c4-first line"));
        assertEquals("c4tag", sent.get(1).getString("tag"));
        assertEquals("e", sent.get(1).getString("logType"));

        // switched on more than 24 h ago: lines still reach Log, no broadcast
        writeSwitch("logTypeBroadcast", System.currentTimeMillis() - 25L * 60 * 60 * 1000);
        LogConfig.applyConfig();
        SdkLog.info("c4-third line");
        assertTrue(logged("c4-third line"));
        assertEquals(2, logBroadcasts(app).size());

        // only the operation log on: console lines are not broadcast, operation records are
        writeSwitch("logTypeOperation", System.currentTimeMillis());
        LogConfig.applyConfig();
        LogUtil.error("c4tag", "c4-fourth line");
        assertTrue(logged("c4-fourth line"));
        Bundle op = new Bundle();
        op.putString("action", "login");
        LogDispatcher.logOperation(op);
        sent = logBroadcasts(app);
        assertEquals(3, sent.size());
        assertEquals("login", sent.get(2).getString("action"));
    }
}
