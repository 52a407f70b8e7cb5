package com.common.sdk.m.confuse.crash;

import com.common.sdk.framework.utils.CommonUtil;
import com.common.sdk.open.utils.OUtils;
import com.common.sdk.open.utils.SpUtils;
import com.common.sdk.open.utils.StringDecoder;

/** 异常捕获 */
class CrashHandler implements Thread.UncaughtExceptionHandler {

    final CrashCache owner;

    CrashHandler(CrashCache owner) {
        this.owner = owner;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            if (throwable != null) {
                String msg = CommonUtil.handleExceptionMsg(throwable);

                OUtils.log(StringDecoder.decode("dGhyb3dhYmxlLQ==") + msg);
                //缓存起来
                String timeStr = String.valueOf(System.currentTimeMillis());

                SpUtils.put(owner.context,
                        StringDecoder.decode("YmhfY2F1Z2h0"),
                        timeStr, msg);
                Thread.sleep(500);
            }

            if (owner.defaultHandler != null) {
                owner.defaultHandler.uncaughtException(thread, throwable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
