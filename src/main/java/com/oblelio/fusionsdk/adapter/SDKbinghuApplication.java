package com.oblelio.fusionsdk.adapter;

import com.common.sdk.CommonSdkApplication;
import com.common.sdk.channel.uc.UcApplication;

public class SDKbinghuApplication extends UcApplication {
    @Override
    public void onCreate() {
        super.onCreate();

        //在application初始化时调用初始化方法
        CommonSdkApplication.initApplication(this);
    }


}
