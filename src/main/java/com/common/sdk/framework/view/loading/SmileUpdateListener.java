package com.common.sdk.framework.view.loading;

import android.animation.ValueAnimator;

class SmileUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   final LoadingSmile smile;

   SmileUpdateListener(LoadingSmile smile1) {
      smile = smile1;
   }

   public void onAnimationUpdate(ValueAnimator animation) {
      smile.fraction = ((Float)animation.getAnimatedValue()).floatValue();
      if (smile.fraction < 0.5D) {
         smile.smiling = false;
         smile.arcAngle = 720.0F * smile.fraction;
      } else {
         smile.arcAngle = 720.0F;
         this.smile.smiling = true;
      }

      this.smile.invalidate();
   }
}
