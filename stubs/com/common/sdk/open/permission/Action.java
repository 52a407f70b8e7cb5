/*
 * Stands in for AndPermission 2.x's com.yanzhenjie.permission.Action (shaded), which no registry
 * serves: the answer to a permission request.
 */
package com.common.sdk.open.permission;

public interface Action<T> {
    void onAction(T data);
}
