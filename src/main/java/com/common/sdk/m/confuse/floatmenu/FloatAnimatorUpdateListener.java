/*
 * Reads each frame's animated value as an Integer, so the animator must be built with int values,
 * and moves the window to that x at its current y, logging each step.
 */
package com.common.sdk.m.confuse.floatmenu;

import android.animation.ValueAnimator;

import com.common.sdk.confuse.util.Logger;
import com.common.sdk.open.utils.StringDecoder;

class FloatAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final FloatBallManager owner;

    FloatAnimatorUpdateListener(FloatBallManager manager) {
        owner = manager;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        int x = (Integer) animator.getAnimatedValue();
        Logger.info(StringDecoder.decode("eCA9IA==") + x);
        owner.moveTo(x, owner.layoutParams.y);
    }
}
