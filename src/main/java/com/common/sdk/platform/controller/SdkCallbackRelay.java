package com.common.sdk.platform.controller;

import android.app.NotificationManager;
import android.os.Bundle;

import com.common.sdk.m.CommonSdkCallback;
import com.common.sdk.m.confuse.bridge.UmengBridge;
import com.common.sdk.m.confuse.dialog.PlayTimeHelper;
import com.common.sdk.m.confuse.log.LogDispatcher;
import com.common.sdk.m.model.MConfigManager;
import com.common.sdk.m.utils.MViewUtil;
import com.common.sdk.m.utils.SdkLog;
import com.common.sdk.ui.views.UpdateDialog;
import com.common.sdk.open.utils.SpUtils;
import com.common.sdk.open.utils.StringDecoder;

class SdkCallbackRelay implements CommonSdkCallback {
    final MsdkController controller;
    final CommonSdkCallback callback;

    SdkCallbackRelay(MsdkController controller, CommonSdkCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void onExitGameFail() {
        this.controller.logInfo(StringDecoder.decode("c2RrQ2FsbEJhY2sub25FeGl0R2FtZUZhaWw="));
        this.controller.logInfo(StringDecoder.decode("Y2FsbGJhY2sub25FeGl0R2FtZUZhaWw="));
        this.callback.onExitGameFail();
    }

    @Override
    public void onExitGameSuccess() {
        this.controller.logInfo(StringDecoder.decode("c2RrQ2FsbEJhY2sub25FeGl0R2FtZVN1Y2Nlc3M="));
        try {
            if (this.controller.platformLog != null) {
                this.controller.platformLog.LogDestroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            int i = UpdateDialog.notificationId;
            this.controller.logInfo(StringDecoder.decode("5riF6Zmk5LiL6L295qGG"));
            if (MConfigManager.getUpdateStartState(this.controller.context, new StringBuilder().append(StringDecoder.decode("")).append(i).toString())) {
                this.controller.logInfo(StringDecoder.decode("5byA5aeL5LiL6L2977yM5ZCM5pe25rKh5pyJ5LiL6L295a6M5oiQ77yM6ZyA6KaB5Y+W5raI6YCa55+l5qCP"));
                ((NotificationManager) this.controller.context.getSystemService(StringDecoder.decode("bm90aWZpY2F0aW9u"))).cancel(i);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        this.controller.logInfo(StringDecoder.decode("Y2FsbGJhY2sub25FeGl0R2FtZVN1Y2Nlc3M="));
        this.callback.onExitGameSuccess();
        UmengBridge.onKillProcess(this.controller.context);
    }

    @Override
    public void onInitFail(String str) {
        this.controller.logInfo(StringDecoder.decode("c2RrQ2FsbEJhY2sub25Jbml0RmFpbCBtZXNzYWdlID0g") + str);
        this.controller.hideSplash();
        this.controller.putHttpParam(StringDecoder.decode("ZXJyb3JfaW5pdA=="), str);
        int intValue = SpUtils.get(this.controller.context, StringDecoder.decode("aW5pdF9mYWlsX2NvdW50"), (Integer) 0).intValue() + 1;
        long lastFailTime = SpUtils.getLong(this.controller.context, StringDecoder.decode("aW5pdF9mYWlsX2xhc3RfdGltZQ=="), 0L);
        long currentTimeMillis = System.currentTimeMillis();
        SpUtils.putLong(this.controller.context, StringDecoder.decode("aW5pdF9mYWlsX2xhc3RfdGltZQ=="), Long.valueOf(currentTimeMillis));
        long sinceLastFail = currentTimeMillis - lastFailTime;
        // Too many failures in quick succession: stop reporting the failure further
        if (sinceLastFail < 10000 && intValue >= 5) {
            SdkLog.warn(StringDecoder.decode("55+t5pe26Ze05YaF5Yid5aeL5YyW5aSx6LSl6LaF6L+H6ZmQ5Yi25qyh5pWw"));
        } else {
            if (sinceLastFail < 10000) {
                SpUtils.put(this.controller.context, StringDecoder.decode("aW5pdF9mYWlsX2NvdW50"), Integer.valueOf(intValue));
            } else {
                SpUtils.put(this.controller.context, StringDecoder.decode("aW5pdF9mYWlsX2NvdW50"), (Integer) 1);
            }
            MsdkController.mainHandler.postDelayed(new InitFailRunnable(this, str), 50);
            if (LogDispatcher.operationEnabled) {
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString(StringDecoder.decode("bG9nVHlwZQ=="), StringDecoder.decode("aW5pdA=="));
                    bundle.putString(StringDecoder.decode("YWN0aW9u"), StringDecoder.decode("aW5pdA=="));
                    bundle.putString(StringDecoder.decode("cmVzdWx0"), StringDecoder.decode("ZmFpbA=="));
                    LogDispatcher.logOperation(bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onInitSuccess() {
        this.controller.logInfo(StringDecoder.decode("c2RrQ2FsbEJhY2sub25Jbml0U3VjY2Vzcw=="));
        this.controller.hideSplash();
        this.controller.logInfo(StringDecoder.decode("Y2FsbGJhY2sub25Jbml0U3VjY2Vzcw=="));
        this.callback.onInitSuccess();
        if (this.controller.platformLog != null) {
            this.controller.platformLog.LogInit(this.controller.context);
            this.controller.logEnabled = true;
        }
        if (this.controller.pendingStart && this.controller.platform != null) {
            this.controller.platform.onStart();
            this.controller.pendingStart = false;
        }
        if (this.controller.pendingResume && this.controller.platform != null) {
            this.controller.platform.onResume();
            this.controller.pendingResume = false;
        }
        if (this.controller.pendingStartLog && this.controller.platformLog != null) {
            this.controller.platformLog.LogStart();
            this.controller.pendingStartLog = false;
        }
        if (this.controller.pendingResumeLog && this.controller.platformLog != null) {
            this.controller.platformLog.LogResume();
            this.controller.pendingResumeLog = false;
        }
        this.controller.initModules();
        if (LogDispatcher.operationEnabled) {
            try {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode("bG9nVHlwZQ=="), StringDecoder.decode("aW5pdA=="));
                bundle.putString(StringDecoder.decode("YWN0aW9u"), StringDecoder.decode("aW5pdA=="));
                bundle.putString(StringDecoder.decode("cmVzdWx0"), StringDecoder.decode("c3VjY2Vzcw=="));
                LogDispatcher.logOperation(bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLoginFail(String str) {
        this.controller.logInfo(StringDecoder.decode("c2RrQ2FsbEJhY2sub25Mb2dpbkZhaWwgbWVzc2FnZSA9IA==") + str);
        if (!StringDecoder.decode("bG9naW5fY2FuY2Vs").equals(str)) {
            this.controller.putHttpParam(StringDecoder.decode("ZXJyb3JfbG9naW4="), str);
        }
        this.controller.logInfo(StringDecoder.decode("Y2FsbGJhY2sub25Mb2dpbkZhaWwgbWVzc2FnZSA9IA==") + str);
        this.callback.onLoginFail(str);
        if (LogDispatcher.operationEnabled) {
            try {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode("bG9nVHlwZQ=="), StringDecoder.decode("YWNjb3VudA=="));
                bundle.putString(StringDecoder.decode("YWN0aW9u"), StringDecoder.decode("bG9naW4="));
                bundle.putString(StringDecoder.decode("cmVzdWx0"), StringDecoder.decode("ZmFpbA=="));
                bundle.putString(StringDecoder.decode("bWVzc2FnZQ=="), str);
                LogDispatcher.logOperation(bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLoginSuccess(Bundle bundle) {
        this.controller.logInfo(StringDecoder.decode("c2RrQ2FsbEJhY2sub25Mb2dpblN1Y2Nlc3MgYnVuZGxlID0g") + bundle);
        this.controller.handleLoginSuccess(bundle, this.callback, false);
    }

    @Override
    public void onLogoutFail(String str) {
        this.controller.logInfo(StringDecoder.decode("c2RrQ2FsbEJhY2sub25Mb2dvdXRGYWls"));
        this.controller.logInfo(StringDecoder.decode("Y2FsbGJhY2sub25Mb2dvdXRGYWls"));
        this.callback.onLogoutFail(str);
    }

    @Override
    public void onLogoutSuccess() {
        this.controller.logInfo(StringDecoder.decode("c2RrQ2FsbEJhY2sub25Mb2dvdXRTdWNjZXNz"));
        this.controller.logInfo(StringDecoder.decode("Y2FsbGJhY2sub25Mb2dvdXRTdWNjZXNz"));
        this.callback.onLogoutSuccess();
        MsdkController.postHandler.removeMessages(0);
        this.controller.platformLog.LogLogoutSuccess();
        UmengBridge.onProfileSignOff(this.controller.context);
    }

    @Override
    public void onPayFail(String str) {
        this.controller.logInfo(StringDecoder.decode("c2RrQ2FsbEJhY2sub25QYXlGYWlsIG1lc3NhZ2UgPSA=") + str);
        if (!StringDecoder.decode("cGF5X2NhbmNlbA==").equals(str)) {
            this.controller.putHttpParam(StringDecoder.decode("ZXJyb3JfcGF5"), str);
        }
        if (PlayTimeHelper.isAntiAddictionOn()) {
            if (StringDecoder.decode("5qC55o2u44CK5YWz5LqO6Ziy5q2i5rKJ6L+3572R57uc5ri45oiP55qE6YCa55+l44CL77yM5ri45oiP5LitOOWRqOWygeS7peS4iuacqua7oTE25ZGo5bKB55qE55So5oi3LOWNleasoeWFheWAvOmHkemineS4jeW+l+i2hei/hzUw5YWD5Lq65rCR5biB77yM5q+P5pyI5YWF5YC86YeR6aKd57Sv6K6h5LiN5b6X6LaF6L+HMjAw5YWD5Lq65rCR5biB77yM5oKo5bey6LaF6L+H5pSv5LuY5LiK6ZmQ77yM5peg5rOV57un57ut5YWF5YC844CC").equals(str)) {
                MViewUtil.showTips(this.controller.context, StringDecoder.decode("5oKo55uu5YmN5Li65pyq5oiQ5bm05Lq66LSm5Y+377yM5bey6KKr57qz5YWl6Ziy5rKJ6L+357O757uf44CC5qC55o2u5Zu95a625paw6Ze75Ye654mI572y44CK5YWz5LqO6Ziy5q2i5pyq5oiQ5bm05Lq65rKJ6L+3572R57uc5ri45oiP55qE6YCa55+l44CL77yM5oKo5bey6LaF5Ye65pSv5LuY5LiK6ZmQ77yM5peg5rOV57un57ut5YWF5YC844CC"), null);
            } else if (StringDecoder.decode("5qC55o2u44CK5YWz5LqO6Ziy5q2i5rKJ6L+3572R57uc5ri45oiP55qE6YCa55+l44CL77yM5ri45oiP5LitMTblkajlsoHku6XkuIrmnKrmu6ExOOWRqOWygeeahOeUqOaIt++8jOWNleasoeWFheWAvOmHkemineS4jeW+l+i2hei/hzEwMOWFg+S6uuawkeW4ge+8jOavj+aciOWFheWAvOmHkeminee0r+iuoeS4jeW+l+i2hei/hzQwMOWFg+S6uuawkeW4ge+8jOaCqOW3sui2hei/h+aUr+S7mOS4iumZkO+8jOaXoOazlee7p+e7reWFheWAvOOAgg==").equals(str)) {
                MViewUtil.showTips(this.controller.context, StringDecoder.decode("5oKo55uu5YmN5Li65pyq5oiQ5bm05Lq66LSm5Y+377yM5bey6KKr57qz5YWl6Ziy5rKJ6L+357O757uf44CC5qC55o2u5Zu95a625paw6Ze75Ye654mI572y44CK5YWz5LqO6Ziy5q2i5pyq5oiQ5bm05Lq65rKJ6L+3572R57uc5ri45oiP55qE6YCa55+l44CL77yM5oKo5bey6LaF5Ye65pSv5LuY5LiK6ZmQ77yM5peg5rOV57un57ut5YWF5YC844CC"), null);
            } else if (StringDecoder.decode("5qC55o2u44CK5YWz5LqO6Ziy5q2i5rKJ6L+3572R57uc5ri45oiP55qE6YCa55+l44CL77yM5pys5ri45oiP5LiN5Li65pyq5ruhOOWRqOWygeeahOeUqOaIt+aPkOS+m+a4uOaIj+WFheWAvOacjeWKoeOAgg==").equals(str)) {
                MViewUtil.showTips(this.controller.context, StringDecoder.decode("5oKo55uu5YmN5Li65pyq5oiQ5bm05Lq66LSm5Y+377yM5bey6KKr57qz5YWl6Ziy5rKJ6L+357O757uf44CC5qC55o2u5Zu95a625paw6Ze75Ye654mI572y44CK5YWz5LqO6Ziy5q2i5pyq5oiQ5bm05Lq65rKJ6L+3572R57uc5ri45oiP55qE6YCa55+l44CL77yM5oKo5bey6LaF5Ye65pSv5LuY5LiK6ZmQ77yM5peg5rOV57un57ut5YWF5YC844CC"), null);
            } else {
                this.controller.logInfo(StringDecoder.decode("Y2FsbGJhY2sub25QYXlGYWlsIG1lc3NhZ2UgPSA=") + str);
                this.callback.onPayFail(str);
            }
        } else {
            this.controller.logInfo(StringDecoder.decode("Y2FsbGJhY2sub25QYXlGYWlsIG1lc3NhZ2UgPSA=") + str);
            this.callback.onPayFail(str);
        }
        if (LogDispatcher.operationEnabled) {
            try {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode("bG9nVHlwZQ=="), StringDecoder.decode("cGF5"));
                bundle.putString(StringDecoder.decode("YWN0aW9u"), StringDecoder.decode("cGF5"));
                bundle.putString(StringDecoder.decode("cmVzdWx0"), StringDecoder.decode("ZmFpbA=="));
                bundle.putString(StringDecoder.decode("bWVzc2FnZQ=="), str);
                LogDispatcher.logOperation(bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPaySuccess(Bundle bundle) {
        this.controller.logInfo(StringDecoder.decode("c2RrQ2FsbEJhY2sub25QYXlTdWNjZXNzIGJ1bmRsZSA9IA==") + bundle);
        this.controller.logInfo(StringDecoder.decode("Y2FsbGJhY2sub25QYXlTdWNjZXNzIGJ1bmRsZSA9IA==") + bundle);
        this.callback.onPaySuccess(bundle);
        if (OrderQueryManager.getInstance().isOrderSucceeded(bundle.getString(StringDecoder.decode("b3JkZXJfbm9fbQ=="), StringDecoder.decode("")))) {
            return;
        }
        this.controller.platformLog.LogPayFinish(bundle);
        if (LogDispatcher.operationEnabled) {
            try {
                Bundle bundle2 = new Bundle();
                bundle2.putString(StringDecoder.decode("bG9nVHlwZQ=="), StringDecoder.decode("cGF5"));
                bundle2.putString(StringDecoder.decode("YWN0aW9u"), StringDecoder.decode("cGF5"));
                bundle2.putString(StringDecoder.decode("cmVzdWx0"), StringDecoder.decode("c3VjY2Vzcw=="));
                bundle2.putAll(bundle);
                LogDispatcher.logOperation(bundle2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onUserSwitchFail(String str) {
        this.controller.logInfo(StringDecoder.decode("c2RrQ2FsbEJhY2sub25Vc2VyU3dpdGNoRmFpbCBtZXNzYWdlID0g") + str);
        if (!StringDecoder.decode("c3dpdGNoX2NhbmNlbA==").equals(str)) {
            this.controller.putHttpParam(StringDecoder.decode("ZXJyb3Jfc3dpdGNo"), str);
        }
        this.controller.logInfo(StringDecoder.decode("Y2FsbGJhY2sub25Vc2VyU3dpdGNoRmFpbCBtZXNzYWdlID0g") + str);
        this.callback.onUserSwitchFail(str);
        if (LogDispatcher.operationEnabled) {
            try {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode("bG9nVHlwZQ=="), StringDecoder.decode("YWNjb3VudA=="));
                bundle.putString(StringDecoder.decode("YWN0aW9u"), StringDecoder.decode("bG9naW4="));
                bundle.putString(StringDecoder.decode("cmVzdWx0"), StringDecoder.decode("ZmFpbA=="));
                bundle.putString(StringDecoder.decode("bWVzc2FnZQ=="), str);
                LogDispatcher.logOperation(bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onUserSwitchSuccess(Bundle bundle) {
        this.controller.logInfo(StringDecoder.decode("c2RrQ2FsbEJhY2sub25Vc2VyU3dpdGNoU3VjY2VzcyBidW5kbGUgPSA=") + bundle);
        this.controller.handleLoginSuccess(bundle, this.callback, true);
    }
}
