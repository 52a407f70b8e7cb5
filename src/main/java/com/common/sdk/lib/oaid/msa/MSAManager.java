package com.common.sdk.lib.oaid.msa;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.bun.miitmdid.core.JLibrary;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

public class MSAManager {
    private static boolean debug = true;
    private static String oaid = "";

    private static String readCachedOaid(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("ext_data", Context.MODE_PRIVATE);
        return sharedPreferences.getString("oaid", "");
    }

    private static void logInitCode(int code) {
        String msg = "";
        if (code == 1008612) {
            msg = "不支持的设备";
        } else if (code == 1008613) {
            msg = "加载配置文件出错";
        } else if (code == 1008611) {
            msg = "不支持的设备厂商";
        } else if (code == 1008614) {
            msg = "获取接口是异步的，结果会在回调中返回，回调执行的回调可能在工作线程";
        } else if (code == 1008615) {
            msg = "反射调用出错";
        } else {
            msg = "unknown";
        }
        logDebug(msg + " initCode = " + code);
    }

    private static String requestOaid(Context context) {
        try {
            long startTime = System.currentTimeMillis();
            IIdentifierListener callback = new IIdentifierListener() {
                @Override
                public void OnSupport(boolean isSupport, IdSupplier supplier) {
                    if (isSupport && supplier != null && !TextUtils.isEmpty(supplier.getOAID())) {
                        oaid = supplier.getOAID();
                        saveOaid(context, oaid);
                    }
                    long endTime = System.currentTimeMillis();
                    logDebug("callback init resume = " + (endTime - startTime) + "  isSupport = " + isSupport + "  oaid = " + oaid);
                }
            };
            int code = MdidSdkHelper.InitSdk(context, debug, callback);
            logInitCode(code);
            // 非异步返回且初始化失败时，直接回调不支持
            if (code != 1008614 && code != 0) {
                callback.OnSupport(false, null);
            }
            long endTime = System.currentTimeMillis();
            logDebug("end init resume = " + (endTime - startTime) + "  oaid = " + oaid);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(oaid)) {
            oaid = readCachedOaid(context);
        }
        logDebug("oaid = " + oaid);
        System.out.println("oaid = " + oaid);
        return oaid;
    }

    private static boolean saveOaid(Context context, String oaid) {
        if (TextUtils.isEmpty(oaid)) {
            return false;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("ext_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("oaid", oaid);
        edit.apply();
        return true;
    }

    private static void logDebug(String msg) {
        if (isDebug()) {
            Log.i("MSAManager", msg);
        }
    }

    public static String getOaid(Context context) {
        return requestOaid(context);
    }

    public static void initEntry(Context context) {
        try {
            JLibrary.InitEntry(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean debug) {
        MSAManager.debug = debug;
    }
}
