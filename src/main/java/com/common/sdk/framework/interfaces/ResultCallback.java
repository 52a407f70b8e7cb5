package com.common.sdk.framework.interfaces;

public interface ResultCallback {
    /**
     * 操作成功
     */
    void onSuccess();

    /**
     * 操作失败
     *
     * @param message 失败信息
     */
    void onFail(String message);
}
