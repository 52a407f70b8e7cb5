// Stand-in for the fusion-SDK host's JyLog: the host's log.
package com.oblelio.fusionsdk.util;

import android.util.Log;

public class JyLog {
    public static void i(String msg) {
        Log.i("JyLog", msg);
    }
}
