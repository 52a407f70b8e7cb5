package com.common.sdk;

import android.app.Application;

import com.common.sdk.m.CommonSdk;

public class CommonSdkApplication extends Application {

    /**
     * 在Application中初始化SDK
     */
    public static void initApplication(Application application) {
        CommonSdk.initApplication(application);
    }
}
