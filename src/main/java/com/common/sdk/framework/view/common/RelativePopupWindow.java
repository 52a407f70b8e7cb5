package com.common.sdk.framework.view.common;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow placed relative to an anchor view.
 * vertPos: 0 CENTER, 1 ABOVE, 2 BELOW, 3 ALIGN_TOP, 4 ALIGN_BOTTOM;
 * horizPos: 0 CENTER, 1 LEFT, 2 RIGHT, 3 ALIGN_LEFT, 4 ALIGN_RIGHT.
 */
public class RelativePopupWindow extends PopupWindow {

    public RelativePopupWindow(int width, int height) {
        super(width, height);
    }

    public void showOnAnchor(View anchor, int vertPos, int horizPos, boolean fitInScreen) {
        setClippingEnabled(fitInScreen);
        View contentView = getContentView();
        contentView.measure(makeDropDownMeasureSpec(getWidth()), makeDropDownMeasureSpec(getHeight()));
        int measuredW = contentView.getMeasuredWidth();
        int measuredH = contentView.getMeasuredHeight();
        int x = 0;
        int y = 0;
        if (!fitInScreen) {
            int[] anchorLocation = new int[2];
            anchor.getLocationInWindow(anchorLocation);
            x += anchorLocation[0];
            y += anchorLocation[1] + anchor.getHeight();
        }
        switch (vertPos) {
            case 1:
                y -= measuredH + anchor.getHeight();
                break;
            case 4:
                y -= measuredH;
                break;
            case 0:
                y -= anchor.getHeight() / 2 + measuredH / 2;
                break;
            case 3:
                y -= anchor.getHeight();
                break;
            default:
                break;
        }
        switch (horizPos) {
            case 1:
                x -= measuredW;
                break;
            case 4:
                x -= measuredW - anchor.getWidth();
                break;
            case 0:
                x += anchor.getWidth() / 2 - measuredW / 2;
                break;
            case 2:
                x += anchor.getWidth();
                break;
            default:
                break;
        }
        if (fitInScreen) {
            showAsDropDown(anchor, x, y, Gravity.NO_GRAVITY);
        } else {
            showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        }
    }

    private static int makeDropDownMeasureSpec(int measureSpec) {
        if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), View.MeasureSpec.EXACTLY);
    }
}
