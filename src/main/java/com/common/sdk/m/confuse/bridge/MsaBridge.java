package com.common.sdk.m.confuse.bridge;

import android.content.Context;

import com.common.sdk.confuse.util.Logger;
import com.common.sdk.open.utils.C;
import com.common.sdk.open.utils.OUtils;

import java.lang.reflect.Method;

public class MsaBridge {
    public static final String tag = C.o("TXNhTW9kdWxlLQ==");
    private static final String targetClassName = C.o("Y29tLmNvbW1vbi5zZGsubGliLm9haWQubXNhLk1TQU1hbmFnZXI=");
    public static boolean initialized = false;

    public static boolean isAvailable() {
        try {
            Class.forName(targetClassName);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void init(Context context) {
        try {
            if (!isAvailable()) {
                OUtils.log(C.o("TXNhTW9kdWxlLXNkayBub3QgZm91bmQ="));
                return;
            }

            Class<?> clazz = Class.forName(targetClassName);
            Method initMethod = clazz.getMethod(C.o("aW5pdEVudHJ5"), Context.class);
            initMethod.invoke(null, context);

            initialized = true;
        } catch (Exception e) {
            if (Logger.debugEnabled) {
                e.printStackTrace();
            }
        }
    }

    public static String getOaid(Context context) {
        try {
            if (!isAvailable()) {
                OUtils.log(C.o("TXNhTW9kdWxlLXNkayBub3QgZm91bmQ="));
                return C.o("");
            }

            if (!initialized) {
                init(context);
            }

            Class<?> clazz = Class.forName(targetClassName);
            Method valueMethod = clazz.getMethod(C.o("Z2V0T2FpZA=="), Context.class);
            return (String) valueMethod.invoke(null, context);
        } catch (Exception e) {
            if (Logger.debugEnabled) {
                e.printStackTrace();
            }

            return C.o("");
        }
    }

    public static void setDebug(boolean flag) {
        try {
            if (!isAvailable()) {
                OUtils.log(C.o("TXNhTW9kdWxlLXNkayBub3QgZm91bmQ="));
                return;
            }

            Class<?> clazz = Class.forName(targetClassName);
            Method flagMethod = clazz.getMethod(C.o("c2V0RGVidWc="), boolean.class);
            flagMethod.invoke(null, flag);
        } catch (Exception e) {
            if (Logger.debugEnabled) {
                e.printStackTrace();
            }
        }
    }
}
