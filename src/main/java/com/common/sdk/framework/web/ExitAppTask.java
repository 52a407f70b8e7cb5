package com.common.sdk.framework.web;

import com.common.sdk.framework.web.plugs.SdkWebJsInterface;

class ExitAppTask implements Runnable
{
    final DialogJsInterface jsInterface;

    ExitAppTask(DialogJsInterface i)
    {
        this.jsInterface = i;
    }

    public void run()
    {
        ((SdkWebJsInterface)this.jsInterface).jsContext.finish();
        System.exit(0);
    }
}
