package com.common.sdk.framework.interfaces;

import android.os.Bundle;

public interface SdkResultCallback {
    /**
     * 操作成功
     */
    void onSuccess(Bundle args);

    /**
     * 操作失败
     *
     * @param message 失败信息
     */
    void onFail(String message);


    /**
     * 用户取消
     */
    void onCancel(String message);

}
