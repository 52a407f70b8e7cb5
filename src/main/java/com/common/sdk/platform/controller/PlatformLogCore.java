package com.common.sdk.platform.controller;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.common.sdk.framework.utils.CommonUtil;
import com.common.sdk.framework.utils.LogUtil;
import com.common.sdk.confuse.settings.UserSettings;
import com.common.sdk.app.http.MReqPublic;
import com.common.sdk.m.interfaces.PlatformLogInterface;
import com.common.sdk.m.platform.BasePlatformLogger;
import com.common.sdk.m.platform.PlatformLogger;
import com.common.sdk.m.utils.SdkLog;
import com.common.sdk.m.utils.SessionInfo;
import com.common.sdk.open.utils.StringDecoder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.HashMap;

public class PlatformLogCore extends BasePlatformLogger {
    private PlatformLogInterface logger, defaultLogger;
    private Context context;
    //渠道统计日志上传类的名字
    private static String platformLoggerClassName = StringDecoder.decode("");

    public PlatformLogCore(Context context) {
        super(context);
        this.context = context;
        try {
            defaultLogger = new PlatformLogger(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class<?> logConfig = Class.forName(StringDecoder.decode("Y29tLmNvbW1vbi5zZGsubG9nLkxvZ0NvbmZpZw=="));
            Field field = logConfig.getDeclaredField(StringDecoder.decode("cGxhdGZvcm1Mb2dnZXJDbGFzcw=="));
            field.setAccessible(true);
            platformLoggerClassName = (String) field.get(null);
            LogUtil.info(StringDecoder.decode("TG9nQ29uZmlnLnBsYXRmb3JtTG9nZ2VyQ2xhc3Mg") + platformLoggerClassName);
        } catch (Exception e) {
            LogUtil.info(StringDecoder.decode("TG9nQ29uZmlnLnBsYXRmb3JtTG9nZ2VyQ2xhc3MgaW5zdGFuY2UgZmFpbCA6IA==") + e.getMessage());
            if (LogUtil.enabled)
                e.printStackTrace();
        }
        if (!TextUtils.isEmpty(platformLoggerClassName)) {
            try {
                Class<?> targetClass = Class.forName(platformLoggerClassName);
                Constructor<?> mConstructor = targetClass.getConstructor(Context.class);
                logger = (PlatformLogInterface) mConstructor.newInstance(context);
            } catch (Exception e) {
                LogUtil.info(StringDecoder.decode("bG9nZ2VyIGluc3RhbmNlIGZhaWwgOiA=") + platformLoggerClassName);
                if (LogUtil.enabled)
                    e.printStackTrace();
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString(StringDecoder.decode("cGxhdGZvcm1fbG9nX25hbWU="), platformLoggerClassName);
                    bundle.putString(StringDecoder.decode("cGxhdGZvcm1Mb2dnZXI="), logger.getClass().getName());
                    bundle.putString(StringDecoder.decode("ZXJyb3I="), CommonUtil.handleExceptionMsg(e));
                    MReqPublic.report2Server(context, StringDecoder.decode("c2RrX2xvZ19uZXdfZXJyb3I="), bundle);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } else
            logger = defaultLogger;
    }

    public static void setPlatformLoggerClass(String name) {
        platformLoggerClassName = name;
    }

    @Override
    public void LogInit(Context context) {
        logger.LogInit(context);
    }

    @Override
    public void LogStart() {
        logger.LogStart();
    }

    @Override
    public void LogRestart() {
        logger.LogRestart();
    }

    @Override
    public void LogResume() {
        logger.LogResume();
    }

    @Override
    public void LogPause() {
        logger.LogPause();
    }

    @Override
    public void LogStop() {
        logger.LogStop();
    }

    @Override
    public void LogDestroy() {
        logger.LogDestroy();
    }

    @Override
    public void LogActivityResult(int requestCode, int resultCode, Intent intent) {
        logger.LogActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void LogNewIntent(Intent intent) {
        logger.LogNewIntent(intent);
    }

    @Override
    public void LogConfigurationChanged(Configuration newConfig) {
        logger.LogConfigurationChanged(newConfig);
    }

    @Override
    public void LogRegister(Bundle userInfo) {
        try {
            if (UserSettings.isVisitor(context)) {
                SdkLog.warn(StringDecoder.decode("TG9nUmVnaXN0ZXIg5ri45a6i5qih5byP77yM5LiN5LiK5oql5o6o5bm/5pWw5o2u77yMYnVuZGxlID0g") + userInfo.toString());
                defaultLogger.LogRegister(userInfo);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        logger.LogRegister(userInfo);
    }

    @Override
    public void LogLogin(Bundle userInfo) {
        try {
            if (UserSettings.isVisitor(context)) {
                SdkLog.warn(StringDecoder.decode("TG9nTG9naW4g5ri45a6i5qih5byP77yM5LiN5LiK5oql5o6o5bm/5pWw5o2u77yMYnVuZGxlID0g") + userInfo.toString());
                defaultLogger.LogLogin(userInfo);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        logger.LogLogin(userInfo);
    }

    @Override
    public void LogLogoutSuccess() {
        try {
            if (UserSettings.isVisitor(context)) {
                SdkLog.warn(StringDecoder.decode("TG9nTG9nb3V0U3VjY2VzcyDmuLjlrqLmqKHlvI/vvIzkuI3kuIrmiqXmjqjlub/mlbDmja4="));
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (logger != null && logger instanceof BasePlatformLogger) {
            ((BasePlatformLogger) logger).LogLogoutSuccess();
        }
    }

    @Override
    public void LogOrderCreate(Bundle orderInfo) {
        try {
            if (UserSettings.isVisitor(context)) {
                SdkLog.warn(StringDecoder.decode("TG9nT3JkZXJDcmVhdGUg5ri45a6i5qih5byP77yM5LiN5LiK5oql5o6o5bm/5pWw5o2u77yMYnVuZGxlID0g") + orderInfo.toString());
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String money = orderInfo.getString(StringDecoder.decode("bW9uZXk="));
            if (!TextUtils.isEmpty(money)) {
                float price = Float.parseFloat(money);
                for (int i = 0; i < SessionInfo.progressValues.size(); i++) {
                    if (price == SessionInfo.progressValues.get(i)) {
                        LogUtil.info(StringDecoder.decode("TG9nT3JkZXJDcmVhdGUgZmlsdGVyIA==") + money);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (logger != null && logger instanceof BasePlatformLogger) {
                ((BasePlatformLogger) logger).LogOrderCreate(orderInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void LogPayFinish(Bundle payInfo) {
        try {
            if (UserSettings.isVisitor(context)) {
                SdkLog.warn(StringDecoder.decode("TG9nUGF5RmluaXNoIOa4uOWuouaooeW8j++8jOS4jeS4iuaKpeaOqOW5v+aVsOaNru+8jGJ1bmRsZSA9IA==") + payInfo.toString());
                defaultLogger.LogPayFinish(payInfo);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String money = payInfo.getString(StringDecoder.decode("bW9uZXk="));
            if (!TextUtils.isEmpty(money)) {
                float price = Float.parseFloat(money);
                for (int i = 0; i < SessionInfo.progressValues.size(); i++) {
                    if (price == SessionInfo.progressValues.get(i)) {
                        LogUtil.info(StringDecoder.decode("TG9nUGF5RmluaXNoIGZpbHRlciA=") + money);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        logger.LogPayFinish(payInfo);
    }

    @Override
    public void LogRoleCreate(HashMap<String, String> infos) {
        try {
            if (UserSettings.isVisitor(context)) {
                SdkLog.warn(StringDecoder.decode("TG9nUGF5RmluaXNoIOa4uOWuouaooeW8j++8jOS4jeS4iuaKpeaOqOW5v+aVsOaNru+8jGluZm9zID0g") + infos.toString());
                defaultLogger.LogRoleCreate(infos);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        logger.LogRoleCreate(infos);
    }

    @Override
    public void LogRoleLevelUp(HashMap<String, String> infos) {
        try {
            if (UserSettings.isVisitor(context)) {
                SdkLog.warn(StringDecoder.decode("TG9nUGF5RmluaXNoIOa4uOWuouaooeW8j++8jOS4jeS4iuaKpeaOqOW5v+aVsOaNru+8jGluZm9zID0g") + infos.toString());
                defaultLogger.LogRoleLevelUp(infos);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        logger.LogRoleLevelUp(infos);
    }

    @Override
    public void LogRoleEnterGame(HashMap<String, String> infos) {
        try {
            if (UserSettings.isVisitor(context)) {
                SdkLog.warn(StringDecoder.decode("TG9nUGF5RmluaXNoIOa4uOWuouaooeW8j++8jOS4jeS4iuaKpeaOqOW5v+aVsOaNru+8jGluZm9zID0g") + infos.toString());
                defaultLogger.LogRoleEnterGame(infos);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        logger.LogRoleEnterGame(infos);
    }

    @Override
    public void LogRewarded() {
        if (logger != null && logger instanceof BasePlatformLogger) {
            ((BasePlatformLogger) logger).LogRewarded();
        }
    }
}
