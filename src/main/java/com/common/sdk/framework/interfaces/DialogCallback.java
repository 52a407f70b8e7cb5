package com.common.sdk.framework.interfaces;

public interface DialogCallback {
    /**
     * 操作成功
     *
     * @param result 结果
     */
    void onSuccess(String result);

    /**
     * 操作失败
     *
     * @param message 失败信息
     */
    void onFail(String message);
}
