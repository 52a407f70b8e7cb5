// Stand-in for UC pay SDK's Logger: writes to logcat.
package cn.uc.paysdk.logging;

import android.util.Log;

public class Logger {
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
