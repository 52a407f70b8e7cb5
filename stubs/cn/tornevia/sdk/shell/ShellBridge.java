// Stand-in for the UC game SDK shell's ShellBridge: holds the Activity the SDK works with.
package cn.tornevia.sdk.shell;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class ShellBridge {
    private static WeakReference<Activity> activityRef = new WeakReference<Activity>(null);

    public static void bindActivity(Activity activity) {
        activityRef = new WeakReference<Activity>(activity);
    }
}
