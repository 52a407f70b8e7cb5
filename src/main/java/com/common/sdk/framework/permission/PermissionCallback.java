package com.common.sdk.framework.permission;

import java.util.List;

public interface PermissionCallback {
    /**
     * 仅限用户同意了所要的权限，并且没有拒绝的情况下，会调用此方法
     *
     * @param permitted 用户同意的权限列表
     */
    void onSuccess(List<String> permitted);

    /**
     * 用户未明确同意，或直接拒绝了所要的权限，会调用此方法
     * @param denied 用户拒绝了的权限
     */
    void onFail(List<String> denied);
}
