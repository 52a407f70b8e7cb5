// Stand-in for the UC game SDK's ActivityOverlay (the cover UC lays over the game while it starts):
// keeps the Activity it is attached to until detached.
package cn.uc.gamesdk.overlay;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class ActivityOverlay {
    private volatile WeakReference<Activity> attached;

    public void attach(Activity activity) {
        attached = new WeakReference<Activity>(activity);
    }

    public void detach() {
        attached = null;
    }
}
