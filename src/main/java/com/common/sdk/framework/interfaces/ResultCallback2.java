package com.common.sdk.framework.interfaces;

import android.os.Bundle;

public interface ResultCallback2 {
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
}
