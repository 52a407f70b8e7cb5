package com.common.sdk.m.confuse.log;

import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import com.common.sdk.m.utils.SdkWebUtil;
import com.common.sdk.open.utils.FileUtils;
import com.common.sdk.open.utils.SpUtils;
import com.common.sdk.open.utils.StringDecoder;

import java.io.File;
import java.io.PrintStream;

import org.json.JSONObject;

public class LogConfig {

    public static boolean isTypeEnabled(String type) {
        return isTypeEnabledWithin(type, 24 * 60 * 60 * 1000);
    }

    public static void applyConfig() {
        LogDispatcher.consoleEnabled = LogConfig.isTypeEnabled(
                consoleTypeKey
        );
        LogDispatcher.broadcastEnabled = LogConfig.isTypeEnabled(
                broadcastTypeKey
        );
        LogDispatcher.operationEnabled = LogConfig.isTypeEnabled(
                operationTypeKey
        );

        // 控制台标准输出开关持久化
        try {
            SpUtils.put(LogDispatcher.app,
                    StringDecoder.decode("Y29uc29sZUxvZw=="),
                    LogDispatcher.consoleEnabled);
        } catch (Exception e) { e.printStackTrace(); }

        // 按开关启用标准输出/错误流桥接
        if (LogDispatcher.consoleEnabled) {
            try {
                System.setErr(new PrintStream(new ErrLogStream()));
            } catch (Exception e) { e.printStackTrace(); }
            try {
                System.setOut(new PrintStream(new OutLogStream()));
            } catch (Exception e) { e.printStackTrace(); }
        }
    }

    public static boolean isTypeEnabledWithin(String type, int millis) {
        try {
            JSONObject obj = readConfig()
                    .optJSONObject(configKey);
            if (obj == null) return false;
            obj = obj.optJSONObject(type);
            if (obj == null) return false;
            long openTime = obj.optLong(openTimeKey);
            long duration = System.currentTimeMillis() - openTime;
            boolean enabled = duration < millis;
            if (consoleTypeKey.equals(type)) {
                LogDispatcher.consoleEnabled = enabled;
            } else if (broadcastTypeKey.equals(type)) {
                LogDispatcher.broadcastEnabled = enabled;
            } else if (operationTypeKey.equals(type)) {
                LogDispatcher.operationEnabled = enabled;
            }
            return enabled;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static JSONObject readConfig() {
        try {
            File file = getConfigFile();
            if (file != null && file.exists()) {
                String content = FileUtils.readFile2String(
                        file, StringDecoder.decode("dXRmLTg="));
                if (!TextUtils.isEmpty(content)) {
                    String openHex = SdkWebUtil.resolveTextPair(
                            content, StringDecoder.decode("NmtjVUgzTmU4QjJ2UWhO"));
                    if (!TextUtils.isEmpty(openHex)) {
                        JSONObject obj = new JSONObject(openHex);
                        return obj;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    public static File getConfigFile() {
        return getOrCreateConfigFile(false);
    }

    public static File getOrCreateConfigFile(boolean create) {
        try {
            if (LogDispatcher.app.checkPermission(StringDecoder.decode("YW5kcm9pZC5wZXJtaXNzaW9uLlJFQURfRVhURVJOQUxfU1RPUkFHRQ=="),
                    android.os.Process.myPid(),
                    android.os.Process.myUid()) == PackageManager.PERMISSION_DENIED) {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        try {
            if (Environment.getExternalStorageState()
                    .equals(StringDecoder.decode("bW91bnRlZA=="))) {
                File rootFile = new File(Environment.getExternalStorageDirectory()
                        .getAbsolutePath() + StringDecoder.decode("Lw=="));
                File systemDir = new File(rootFile, systemDirName);
                if (create && !systemDir.exists()) {
                    systemDir.mkdirs();
                }
                File systemFile = new File(systemDir, configFileName);
                if (create && !systemFile.exists()) {
                    systemFile.createNewFile();
                }
                return systemFile;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    private static final String systemDirName =
            StringDecoder.decode("LmNvbS5jb21tb24uc2RrLnN5c3RlbQ==");
    public static final String openTimeKey =
            StringDecoder.decode("bG9nT3BlblRpbWU=");
    public static final String broadcastTypeKey =
            StringDecoder.decode("bG9nVHlwZUJyb2FkY2FzdA==");
    private static final String configFileName =
            StringDecoder.decode("c3lzdGVtLmNvbmZpZy5sb2c=");
    public static final String consoleTypeKey =
            StringDecoder.decode("bG9nVHlwZUNvbnNvbGU=");
    public static final String operationTypeKey =
            StringDecoder.decode("bG9nVHlwZU9wZXJhdGlvbg==");
    public static final String configKey =
            StringDecoder.decode("TG9nQ29uZmln");
}
