package com.common.sdk.channel.uc;

import com.common.sdk.CommonSdkApplication;

public class UcApplication extends CommonSdkApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        initApplication(this);
    }
}
