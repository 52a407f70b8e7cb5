package com.common.sdk.framework.view.common;

import android.os.Handler;
import android.os.Message;

class MarqueeHandler extends Handler {
   final MarqueeTextView view;

   MarqueeHandler(MarqueeTextView view1) {
      super();
      view = view1;
   }

   public void handleMessage(Message msg) {
      if (msg.what == 0) {
         // wrap around once half of the text has scrolled out on the left
         if (view.currentPosition < -view.textWidth / 2.0F) {
            view.currentPosition = (float)view.scrollWidth;
            view.invalidate();
            if (!view.detached) {
               this.sendEmptyMessageDelayed(0, 500L);
            }
         } else {
            view.currentPosition -= (float)view.speed;
            view.invalidate();
            if (!view.detached) {
               this.sendEmptyMessageDelayed(0, 30L);
            }
         }
      }

      super.handleMessage(msg);
   }
}
