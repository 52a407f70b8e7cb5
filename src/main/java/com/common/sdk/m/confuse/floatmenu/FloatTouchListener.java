/*
 * Drags the floating ball with the finger and tells taps from drags: on down it cancels the
 * pending hide and records the start position and finger offset, on move it places the window
 * under the finger, and on up or cancel it clicks if the ball moved under 12 pixels on both axes,
 * then calls animateToEdge.
 */
package com.common.sdk.m.confuse.floatmenu;

import android.view.MotionEvent;
import android.view.View;

class FloatTouchListener implements View.OnTouchListener {
    final FloatBallManager owner;

    private int startX;
    private int startY;
    private float touchOffsetX;
    private float touchOffsetY;

    FloatTouchListener(FloatBallManager manager) {
        owner = manager;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // While the menu popup shows, touches are not consumed, so the ball cannot be dragged.
        if (owner.popupWindow != null && owner.popupWindow.isShowing()) {
            return false;
        }
        switch (event.getAction()) {
            case 0:
                owner.cancelHide();
                startX = owner.layoutParams.x;
                startY = owner.layoutParams.y;
                // Keeps the finger's offset from the window origin so the ball does not jump; e.g.
                // raw x 300 with window x 280 gives 20, and a later raw x 350 moves the window to
                // 330.
                touchOffsetX = event.getRawX() - startX;
                touchOffsetY = event.getRawY() - startY;
                return true;
            case 1:
            case 3:
                if (Math.abs(owner.layoutParams.x - startX) < 12 && Math.abs(owner.layoutParams.y - startY) < 12) {
                    owner.floatView.performClick();
                }
                owner.animateToEdge();
                return true;
            case 2:
                owner.moveTo(event.getRawX() - touchOffsetX, event.getRawY() - touchOffsetY);
                return true;
            default:
                return true;
        }
    }
}
