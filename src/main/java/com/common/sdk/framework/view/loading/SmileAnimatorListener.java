package com.common.sdk.framework.view.loading;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class SmileAnimatorListener extends AnimatorListenerAdapter {
   final LoadingSmile smile;

   SmileAnimatorListener(LoadingSmile smile1) {
      super();
      smile = smile1;
   }

   public void onAnimationEnd(Animator animation) {
      super.onAnimationEnd(animation);
   }

   public void onAnimationRepeat(Animator animation) {
      super.onAnimationRepeat(animation);
   }

   public void onAnimationStart(Animator animation) {
      super.onAnimationStart(animation);
   }
}
