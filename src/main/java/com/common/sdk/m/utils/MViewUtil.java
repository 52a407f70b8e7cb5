package com.common.sdk.m.utils;

import android.content.Context;

import com.common.sdk.framework.interfaces.ResultCallback;
import com.common.sdk.framework.utils.ToastUtils;
import com.common.sdk.m.confuse.dialog.PlayTimeHelper;
import com.common.sdk.m.confuse.dialog.ConfirmDialog;
import com.common.sdk.open.utils.StringDecoder;

/**
 * SDK 弹窗工具类
 */
public class MViewUtil extends ToastUtils {

    public static void showTips(Context context, String message, ResultCallback callback) {
        showTips(context, message, false, callback);
    }

    /**
     * 显示 tip 提示
     *
     * @param context    上下文
     * @param message    提示内容
     * @param cancelable 是否可取消
     * @param callback   回调
     */
    public static void showTips(Context context, String message, boolean cancelable, ResultCallback callback) {
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(new TipsDismissListener(dialog, callback));
        if (!PlayTimeHelper.isAntiAddictionOn()) {
            dialog.setTitle(StringDecoder.decode("5o+Q56S6"));
        }
        dialog.setMessage(message);
        dialog.setPositiveButton(StringDecoder.decode("56Gu5a6a"), new TipsConfirmListener(dialog, callback));

        dialog.show();
    }

    public static void showAndoridExit(Context context, ResultCallback callback) {
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setTitle(StringDecoder.decode("6YCA5Ye65ri45oiP"))
                .setMessage(StringDecoder.decode("6L+Y5pyJ5pu057K+5b2p55qE5YaF5a65562J552A5oKo77yM56Gu5a6a546w5Zyo6YCA5Ye65ri45oiP5ZCX77yf"))
                .setPositiveButton(StringDecoder.decode("56Gu5a6a"), new ExitConfirmListener(dialog, callback))
                .setNegativeButton(StringDecoder.decode("5Y+W5raI"), new ExitCancelListener(dialog, callback));
        dialog.show();
    }

}
