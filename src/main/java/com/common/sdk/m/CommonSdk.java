package com.common.sdk.m;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import com.common.sdk.framework.utils.LogUtil;
import com.common.sdk.platform.controller.MsdkCore;
import com.common.sdk.platform.controller.PlatformCore;
import com.common.sdk.m.platform.SelfPlatform;
import com.common.sdk.m.utils.SdkBootstrap;
import com.common.sdk.open.utils.StringDecoder;

import java.lang.reflect.Field;

public class CommonSdk extends MsdkCore {
    protected final static byte[] instanceLock = new byte[0];
    private volatile static CommonSdk instance;

    protected final static byte[] platformLock = new byte[0];
    @SuppressLint("StaticFieldLeak")
    private volatile static PlatformCore platform;

    private static String platformClass = com.common.sdk.open.utils.StringDecoder.decode("");

    private CommonSdk() {
    }

    public static CommonSdk getInstance() {
        if (null == instance) {
            synchronized (instanceLock) {
                if (null == instance) {
                    instance = new CommonSdk();
                }
            }
        }
        return instance;
    }

    /**
     * 实例化 channel库中的 渠道
     */
    public static PlatformCore getPlatform() {
        if (null == platform) {
            synchronized (platformLock) {
                if (null == platform) {
                    try {
                        Class aClass = Class.forName(StringDecoder.decode("Y29tLmNvbW1vbi5zZGsuY2hhbm5lbC5DaGFubmVsQ29uZmln"));
                        Field field = aClass.getDeclaredField(StringDecoder.decode("cGxhdGZvcm1DbGFzcw=="));
                        field.setAccessible(true);
                        platformClass = (String) field.get(null);
                        LogUtil.info(com.common.sdk.open.utils.StringDecoder.decode("Q2hhbm5lbENvbmZpZy5wbGF0Zm9ybUNsYXNzIA==") + platformClass);
                    } catch (Exception e) {
                        LogUtil.info(com.common.sdk.open.utils.StringDecoder.decode("Q2hhbm5lbENvbmZpZy5wbGF0Zm9ybUNsYXNzIGluc3RhbmNlIGZhaWwgOiA=") + e.getMessage());
                        if (LogUtil.enabled) e.printStackTrace();
                    }
                    if (TextUtils.isEmpty(platformClass)) {
                        if (null == platform) {
                            platform = new SelfPlatform();
                        }
                    } else {
                        try {
                            platform = (PlatformCore) Class.forName(platformClass).newInstance();
                        } catch (Exception e) {
                            LogUtil.info(com.common.sdk.open.utils.StringDecoder.decode("cGxhdGZvcm0gaW5zdGFuY2UgZmFpbCA6IA==") + platformClass);
                            if (LogUtil.enabled) e.printStackTrace();
                        }
                    }
                }
            }
        }
        return platform;
    }

    /**
     * 外部调用，初始化Application
     */
    public static void initApplication(Application application) {
        SdkBootstrap.init(application);
    }

    public static void setPlatformClass(String platformClass) {
        CommonSdk.platformClass = platformClass;
    }
}
