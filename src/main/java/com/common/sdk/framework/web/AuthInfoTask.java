package com.common.sdk.framework.web;

class AuthInfoTask implements Runnable
{
    final DialogJsInterface jsInterface;

    final String authResult;

    AuthInfoTask(DialogJsInterface jsInterface, String authResult)
    {
        this.jsInterface = jsInterface;
        this.authResult = authResult;
    }

    @Override
    public void run()
    {
        this.jsInterface.dialog.closeDialog();
        if(this.jsInterface.callback != null)
            this.jsInterface.callback.onSuccess(authResult);
    }
}
