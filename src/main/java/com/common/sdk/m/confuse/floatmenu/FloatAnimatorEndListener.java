/*
 * Runs when the floating ball's edge animation ends: it asks the manager to schedule the
 * auto-hide, then persists the window's final x and y with SpUtils under two separate keys.
 */
package com.common.sdk.m.confuse.floatmenu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.common.sdk.open.utils.SpUtils;
import com.common.sdk.open.utils.StringDecoder;

class FloatAnimatorEndListener extends AnimatorListenerAdapter {
    final FloatBallManager owner;

    FloatAnimatorEndListener(FloatBallManager manager) {
        owner = manager;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        owner.scheduleHide();
        SpUtils.put(owner.activity, StringDecoder.decode("ZmxvYXRfYmFsbF94"), Integer.valueOf(owner.layoutParams.x));
        SpUtils.put(owner.activity, StringDecoder.decode("ZmxvYXRfYmFsbF95"), Integer.valueOf(owner.layoutParams.y));
    }
}
