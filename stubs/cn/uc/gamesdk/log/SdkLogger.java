// Stand-in for the UC game SDK's SdkLogger: writes to logcat.
package cn.uc.gamesdk.log;

import android.content.Context;
import android.util.Log;

public class SdkLogger {
    private static final String TAG = "UCGameSdk";
    private static String version = "";

    public static void init(Context context, String sdkVersion) {
        version = sdkVersion;
    }

    public static void info(String tag, String method, String msg) {
        Log.i(TAG, version + " " + tag + "." + method + ": " + msg);
    }

    public static void debug(String tag, String method, String msg) {
        Log.d(TAG, version + " " + tag + "." + method + ": " + msg);
    }
}
