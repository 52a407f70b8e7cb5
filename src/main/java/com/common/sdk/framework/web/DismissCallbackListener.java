package com.common.sdk.framework.web;

import android.content.DialogInterface;

import com.common.sdk.framework.interfaces.ResultCallback;

final class DismissCallbackListener implements DialogInterface.OnDismissListener
{
    final ResultCallback resultCallback;

    DismissCallbackListener(ResultCallback c)
    {
        this.resultCallback = c;
    }

    public void onDismiss(DialogInterface d)
    {
        if(this.resultCallback != null)
            this.resultCallback.onSuccess();
    }
}
