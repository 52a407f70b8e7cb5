package com.common.sdk.m.confuse.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.common.sdk.framework.interfaces.ResultCallback;
import com.common.sdk.confuse.login.AuthHelper;
import com.common.sdk.m.confuse.dialog.ConfirmDialog;
import com.common.sdk.m.utils.SdkBootstrap;
import com.common.sdk.m.utils.SdkLog;
import com.common.sdk.open.interfaces.CommonCallback;
import com.common.sdk.open.utils.C;
import com.common.sdk.open.utils.OUtils;

import java.util.Calendar;
import java.util.Locale;

public class PlayTimeHelper {
    static String healthNotice = C.o("5oKo55uu5YmN5Li65pyq5oiQ5bm05Lq66LSm5Y+377yM5bey6KKr57qz5YWl6Ziy5rKJ6L+357O757uf44CC5qC55o2u5Zu95a625paw6Ze75Ye654mI572y44CK5YWz5LqO6L+b5LiA5q2l5Lil5qC8566h55CG5YiH5a6e6Ziy5q2i5pyq5oiQ5bm05Lq65rKJ6L+3572R57uc5ri45oiP55qE6YCa55+l44CL77yM5LuF5q+P5ZGo5LqU44CB5ZGo5YWt44CB5ZGo5pel5ZKM5rOV5a6a6IqC5YGH5pel5q+P5pelMjDml7boh7MyMeaXtuaPkOS+mzHlsI/ml7bnvZHnu5zmuLjmiI/mnI3liqHjgILmgqjku4rml6XmuLjmiI/liankvZnml7bpl7RYWOWIhumSn+OAgg==");
    private static String extraNotice = C.o("44CA44CA5aaC5p6c5oKo5piv5pyq5oiQ5bm05Lq677yM6K+35Zyo5a626ZW/55uR552j5LiL5aGr5YaZ6Ieq5bex55yf5a6e55qE6Lqr5Lu96K+B5L+h5oGv77yM5qC55o2u5Zu95a625paw6Ze75Ye654mI572y44CK5YWz5LqO6Ziy5q2i5pyq5oiQ5bm05Lq65rKJ6L+3572R57uc5ri45oiP55qE6YCa55+l44CL5ZKM44CK5YWz5LqO6L+b5LiA5q2l5Lil5qC8566h55CG5YiH5a6e6Ziy5q2i5pyq5oiQ5bm05Lq65rKJ6L+3572R57uc5ri45oiP55qE6YCa55+l44CL77yM5a+55oKo5pyJ5Lul5LiL6ZmQ5Yi277yaCgrmuLjmiI/nmbvpmYYK44CA44CA5q+P5ZGo5LqU44CB5ZGo5YWt44CB5ZGo5pel5ZKM5rOV5a6a6IqC5YGH5pel5q+P5pelMjDml7boh7MyMeaXtuaPkOS+mzHlsI/ml7bnvZHnu5zmuLjmiI/mnI3liqHjgILlhbbku5bml7bmrrXlsIbkuI3ku6Xku7vkvZXlvaLlvI/kuLrmnKrmiJDlubTkurrmj5DkvpvnvZHnu5zmuLjmiI/mnI3liqHjgIIKCua4uOaIj+WFheWAvArjgIDjgIAxLuacqua7oTjlkajlsoHnmoTnlKjmiLfml6Dms5XlhYXlgLzjgIIK44CA44CAMi4gOOWRqOWygeS7peS4iuacqua7oTE25ZGo5bKB55qE55So5oi377yM5Y2V5qyh5YWF5YC86YeR6aKd5LiN5b6X6LaF6L+HNTDlhYPkurrmsJHluIHvvIzmr4/mnIjlhYXlgLzph5Hpop3ntK/orqHkuI3lvpfotoXov4cyMDDlhYPkurrmsJHluIHjgIIK44CA44CAMy4gMTblkajlsoHku6XkuIrmnKrmu6ExOOWRqOWygeeahOeUqOaIt++8jOWNleasoeWFheWAvOmHkemineS4jeW+l+i2hei/hzEwMOWFg+S6uuawkeW4ge+8jOavj+aciOWFheWAvOmHkeminee0r+iuoeS4jeW+l+i2hei/hzQwMOWFg+S6uuawkeW4geOAggoK44CA44CA5rOo5oSP77ya5rOV5a6a6IqC5YGH5pel5piv5oyH4oCc5YWD5pemMeWkqe+8jOaYpeiKgjPlpKnvvIzmuIXmmI7oioIx5aSp77yM5Yqz5Yqo6IqCMeWkqe+8jOerr+WNiOiKgjHlpKnvvIzkuK3np4voioIx5aSp77yM5Zu95bqG6IqCM+WkqeKAneWFsTEx5aSp5YGH5pyf44CCCgrjgIDjgIDmgqjnm67liY3kuLrmnKrmiJDlubTkurrotKblj7fvvIzlt7LooqvnurPlhaXpmLLmsonov7fns7vnu5/jgILmoLnmja7lm73lrrbmlrDpl7vlh7rniYjnvbLjgIrlhbPkuo7ov5vkuIDmraXkuKXmoLznrqHnkIbliIflrp7pmLLmraLmnKrmiJDlubTkurrmsonov7fnvZHnu5zmuLjmiI/nmoTpgJrnn6XjgIvvvIzmraTml7bmrrXmnKzmuLjmiI/lsIbml6Dms5XkuLrmnKrmiJDlubTkurrnlKjmiLfmj5Dkvpvku7vkvZXlvaLlvI/nmoTmuLjmiI/mnI3liqHjgIIK");
    private static int cachedLimitSeconds = 0;
    static final Handler dialogHandler = new Handler(Looper.getMainLooper());
    private static final Handler timerHandler = new Handler(Looper.getMainLooper());
    @SuppressLint("StaticFieldLeak")
    private static TextView floatingView = null;

    public static boolean isAntiAddictionOn() {
        return C.o("MQ==").equals(SdkBootstrap.sdkProperties.getProperty(C.o("YXBrU3RhdHVz"), C.o("MA==")));
    }

    // Cut-off hour from the SDK properties, cached as seconds since midnight
    private static int getLimitSeconds() {
        if (cachedLimitSeconds == 0) {
            int hour = 21;

            try {
                String slts = SdkBootstrap.sdkProperties.getProperty(C.o("YXNfbHQ="), C.o("MjE="));
                hour = Integer.parseInt(slts);
                SdkLog.warn(C.o("c2x0U3RyID0g") + slts + C.o("ICBzbHQgPSA=") + hour);
            } catch (Exception e) {
                e.printStackTrace();
            }

            cachedLimitSeconds = hour * 60 * 60;
            SdkLog.warn(C.o("bGFzdFRpbWUgPSA=") + cachedLimitSeconds);
        }

        return cachedLimitSeconds;
    }

    private static int getRemainingSeconds() {
        Calendar calendar = Calendar.getInstance();
        int secondsNow = calendar.get(11) * 60 * 60 + calendar.get(12) * 60 + calendar.get(13);
        return getLimitSeconds() - secondsNow;
    }

    static void refreshFloatView(TextView view) {
        if (view != null) {
            SdkLog.warn(C.o("cmVmcmVzaFN1cnBsdXNUaW1lIHN1cnBsdXNUaW1lVmlldyA9IA==") + view);
            view.setText(C.o("5Ymp5L2Z5ri45oiP5pe26Ze077ya") + formatRemainingTime(true));
            if (getRemainingSeconds() <= 0) {
                showPlayTimeDialog(view.getContext());
            } else {
                timerHandler.removeMessages(0);
                timerHandler.postDelayed(new UpdateTextRunnable(view), 1000L);
            }
        }
    }

    public static void showPlayTimeDialog(Context context) {
        ConfirmDialog playTimeDialog = new ConfirmDialog(context);

        playTimeDialog.setCancelable(false);
        playTimeDialog.setCanceledOnTouchOutside(false);
        playTimeDialog.setDismissListener(new DismissDialogListener(playTimeDialog));
        playTimeDialog.setTitle(C.o("5pyq5oiQ5bm05Lq66Ziy5rKJ6L+35o+Q56S6"));

        String ext = SdkBootstrap.sdkProperties.getProperty(C.o("YXNfZXh0"), C.o(""));
        if (!TextUtils.isEmpty(ext)) {
            try {
                extraNotice = new String(Base64.decode(ext.getBytes(C.o("VVRGLTg=")), Base64.DEFAULT));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        playTimeDialog.setMessage(extraNotice);
        playTimeDialog.setNegativeButton(C.o("56a75byA5ri45oiP"), new CloseDialogListener(playTimeDialog));
        playTimeDialog.show();
    }

    static void showDialog(ConfirmDialog dialog) {
        if (dialog != null) {
            SdkLog.warn(C.o("cmVmcmVzaExvZ2luUHJvbXB0IG1NYXRlcmlhbERpYWxvZyA9IA==") + dialog);
            String left = formatRemainingTime(false);
            dialog.setMessage(healthNotice.replace(C.o("WFjliIbpkp8="), left));
            if (getRemainingSeconds() <= 0) {
                showPlayTimeDialog(dialog.getContentView().getContext());
            } else {
                dialogHandler.removeMessages(0);
                dialogHandler.postDelayed(new ShowDialogRunnable(dialog), 1000L);
            }
        }
    }

    public static void checkAntiAddiction(Context context, ResultCallback callback) {
        AuthHelper.requestUserInfo(context, new TipsCheckCallback(callback, context));
    }

    public static void verifyLogin(final Activity activity, CommonCallback callback) {
        if (!isAntiAddictionOn()) {
            OUtils.callback(callback, 1);
        } else {
            AuthHelper.requestUserInfo(activity, new NoticeDialogCallback(callback, activity));
        }
    }

    public static void showFloatingTimer(Activity activity) {
        try {
            WindowManager windowManager = (WindowManager) activity.getSystemService(C.o("d2luZG93"));
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.gravity = Gravity.END | Gravity.TOP;
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
            params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            params.format = PixelFormat.RGBA_8888;
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            if (floatingView != null) {
                try {
                    windowManager.removeView(floatingView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            floatingView = new TextView(activity);
            floatingView.setPadding(10, 10, 10, 10);
            floatingView.setBackgroundColor(Color.parseColor(C.o("IzY2MDAwMDAw")));
            floatingView.setTextColor(Color.parseColor(C.o("I0ZGRkZGRg==")));
            floatingView.setGravity(Gravity.CENTER);
            refreshFloatView(floatingView);
            windowManager.addView(floatingView, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String formatRemainingTime(boolean showSeconds) {
        int remainingSeconds = getRemainingSeconds();

        remainingSeconds = remainingSeconds < 0 ? 0 : remainingSeconds;

        long hours = (long) remainingSeconds / 60 / 60 % 24;
        long minutes = (long) remainingSeconds / 60 % 60;
        long seconds = (long) remainingSeconds % 60;

        String remaining = C.o("");
        if (hours > 0) {
            remaining += String.format(Locale.getDefault(), C.o("JTAyZOWwj+aXtg=="), hours);
        }

        if (showSeconds) {
            remaining += String.format(Locale.getDefault(), C.o("JTAyZOWIhumSnw=="), minutes);
            remaining += String.format(Locale.getDefault(), C.o("JTAyZOenkg=="), seconds);
        } else {
            // Without seconds, any leftover seconds round the minutes up
            remaining += String.format(Locale.getDefault(), C.o("JTAyZOWIhumSnw=="), (seconds <= 0 ? 0 : 1) + minutes);
        }

        return remaining;
    }
}
