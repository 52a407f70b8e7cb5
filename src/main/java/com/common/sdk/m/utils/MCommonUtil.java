package com.common.sdk.m.utils;

import android.content.Context;
import android.os.Bundle;

import com.common.sdk.framework.utils.CommonUtil;
import com.common.sdk.m.CommonSdk;
import com.common.sdk.platform.controller.OrderQueryManager;
import com.common.sdk.platform.controller.PlatformLogCore;
import com.common.sdk.app.http.MReqPublic;
import com.common.sdk.open.utils.SpUtils;
import com.common.sdk.open.utils.StringDecoder;

/**
 * 游戏SDK通用工具类
 */
public class MCommonUtil extends CommonUtil {

    public static void logOrderSuccess(String sdkOrderNo) {
        try {
            OrderQueryManager.getInstance().saveSuccessOrderNo(sdkOrderNo);
            OrderQueryManager.getInstance().removeOrder(sdkOrderNo);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void recordRegister(Context context) {
        try {
            SpUtils.put(context, StringDecoder.decode("bG9nX3JlZ2lzdGVy"), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logRegisterSuccess(Context context) {
        try {
            SpUtils.put(context, StringDecoder.decode("bG9nX3JlZ2lzdGVy"), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void checkLogStatus(Context context) {
        checkLogRegisterStatus(context);
    }

    public static void checkLogRegisterStatus(Context context) {
        try {
            boolean hasRegistered = (boolean) SpUtils.get(context, StringDecoder.decode("bG9nX3JlZ2lzdGVy"), false);
            if (hasRegistered) {
                Bundle eventData = new Bundle();
                PlatformLogCore logCore = CommonSdk.getInstance().delegate.getPlatformLog();
                if (logCore != null) {
                    try {
                        eventData.putString(StringDecoder.decode("bG9naW5UeXBl"), StringDecoder.decode("bm9ybWFs"));
                        eventData.putString(StringDecoder.decode("c3RhdGU="), StringDecoder.decode("c3VjY2Vzcw=="));
                        logCore.LogRegister(eventData);
                    } catch (Exception e) {
                        eventData.putString(StringDecoder.decode("ZXJyb3I="), e.getMessage());
                        e.printStackTrace();
                    }
                }
                // 需要补发注册日志
                MReqPublic.report2Server(context, StringDecoder.decode("c2RrX2xvZ19yZWdpc3Rlcl9hZ2Fpbg=="), eventData);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
