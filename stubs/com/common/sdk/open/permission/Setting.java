/*
 * Stands in for AndPermission 2.x's com.yanzhenjie.permission.Setting (shaded), which no registry
 * serves: opening the app's system settings page, with a callback when the user comes back.
 */
package com.common.sdk.open.permission;

public interface Setting {
    Setting onComeback(Action action);

    void start();

    interface Action {
        void onAction();
    }
}
