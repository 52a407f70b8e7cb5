package com.common.sdk.m.utils;

import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.webkit.WebView;

import com.common.sdk.framework.utils.CommonUtil;
import com.common.sdk.m.confuse.bridge.AdCache;
import com.common.sdk.m.confuse.bridge.AdConfigManager;
import com.common.sdk.m.confuse.bridge.BuglyModule;
import com.common.sdk.m.confuse.bridge.JPushBridge;
import com.common.sdk.m.confuse.bridge.MsaBridge;
import com.common.sdk.m.confuse.bridge.ShuzilmBridge;
import com.common.sdk.m.confuse.bridge.UmengBridge;
import com.common.sdk.m.confuse.bridge.WxBridge;
import com.common.sdk.m.confuse.crash.CrashCache;
import com.common.sdk.m.confuse.log.LogConfig;
import com.common.sdk.m.confuse.log.LogDispatcher;
import com.common.sdk.m.confuse.request.OrderReporter;
import com.common.sdk.confuse.settings.ConfigLoader;
import com.common.sdk.confuse.util.Logger;
import com.common.sdk.m.model.GameConfigLoader;
import com.common.sdk.open.utils.Constants;
import com.common.sdk.open.utils.StringDecoder;

import java.util.Properties;
import java.util.Random;

public class SdkBootstrap {
    /** 所有sdk的配置信息 */
    public static Properties sdkProperties = new Properties();
    private static boolean initialized = false;

    public static synchronized void init(final Application application) {
        if (initialized) {
            return;
        }
        initialized = true;

        // 游戏启动时生成会话 ID
        try {
            SessionInfo.sessionId = System.currentTimeMillis() + StringDecoder.decode("") + (new Random().nextInt(90000) + 10000);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            sdkProperties = CommonUtil.readPropertites(application.getApplicationContext(), ConfigLoader.configFileName);
            LogDispatcher.app = application;
            LogConfig.applyConfig();
            SdkLog.setEnabled(
                    LogDispatcher.consoleEnabled || StringDecoder.decode("MQ==").equals(sdkProperties.getProperty(StringDecoder.decode("c2RrX2lk"), StringDecoder.decode("MA==")))
            );
            Logger.setDebugEnabled(
                    LogDispatcher.consoleEnabled || StringDecoder.decode("MQ==").equals(sdkProperties.getProperty(StringDecoder.decode("c2RrX2lk"), StringDecoder.decode("MA==")))
            );
            Constants.isDebug = LogDispatcher.consoleEnabled || StringDecoder.decode("MQ==").equals(
                    sdkProperties.getProperty(StringDecoder.decode("c2RrX2RlYnVn"), StringDecoder.decode("MA==")));
            SdkLog.info(StringDecoder.decode("bG9jYWxMb2cgPSA=") + LogDispatcher.consoleEnabled);
            GameConfigLoader.loadAppBean(application);

            // 调试WebView
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                WebView.setWebContentsDebuggingEnabled(Constants.isDebug);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            OrderReporter.getInstance().init(application);
        } catch (Exception e) {
            e.printStackTrace();
        }

        BuglyModule.initBugly(application);

        if (StringDecoder.decode("MQ==").equals(sdkProperties.getProperty(StringDecoder.decode("cHJlUmVxSWQ="), StringDecoder.decode("MQ==")))) {
            MsaBridge.init(application.getApplicationContext());
            Handler oaidHandle = new Handler();
            oaidHandle.postDelayed(new InitRunnable(application), 10);
        }
        // 加载广告场景映射
        AdCache.loadScenes(application);
        // 加载广告配置
        AdConfigManager.loadAdsCache(application);
        // 加载 appId
        WxBridge.loadAppId();
        ShuzilmBridge.init(application);
        UmengBridge.init(application);
        JPushBridge.initJPush(application, null, null);
        // 初始化异常管理器
        CrashCache.getInstance().init(application);
    }

}
