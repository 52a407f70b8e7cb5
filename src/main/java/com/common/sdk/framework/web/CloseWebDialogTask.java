package com.common.sdk.framework.web;

class CloseWebDialogTask implements Runnable
{
    final DialogJsInterface jsInterface;

    CloseWebDialogTask(DialogJsInterface jsInterface)
    {
        this.jsInterface = jsInterface;
    }

    @Override
    public void run()
    {
        this.jsInterface.dialog.closeDialog();
    }
}
