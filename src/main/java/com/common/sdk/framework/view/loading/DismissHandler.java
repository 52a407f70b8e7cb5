package com.common.sdk.framework.view.loading;

import android.os.Handler;
import android.os.Message;

class DismissHandler extends Handler {
   final LoadingDialog dialog;

   DismissHandler(LoadingDialog dialog1) {
      super();
      dialog = dialog1;
   }

   public void handleMessage(Message msg) {
      super.handleMessage(msg);
      int i = msg.what;
      switch(i) {
         case 0:
            dialog.smile.start();
            this.sendEmptyMessageDelayed(1, dialog.duration * 1000);
            break;
         case 1:
            dialog.timeUp = true;
            if (this.dialog.dismissPending) {
               dialog.dismiss();
            }
      }

   }
}
