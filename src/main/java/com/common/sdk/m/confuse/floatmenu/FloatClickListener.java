/*
 * Handles a tap on the floating ball: when menuType is 1 it opens the first item with a non-empty
 * url through WebLauncher and stops; otherwise, or if no item has a url, it toggles the menu.
 */
package com.common.sdk.m.confuse.floatmenu;

import android.text.TextUtils;
import android.view.View;

import com.common.sdk.confuse.util.WebLauncher;

class FloatClickListener implements View.OnClickListener {
    final FloatBallManager owner;

    FloatClickListener(FloatBallManager manager) {
        owner = manager;
    }

    @Override
    public void onClick(View view) {
        try {
            if (owner.menuType == 1) {
                for (int i = 0; i < owner.items.size(); i++) {
                    if (!TextUtils.isEmpty(owner.items.get(i).url)) {
                        WebLauncher.open(owner.activity, owner.items.get(i).url);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while scanning or launching is printed and the tap falls through to
            // toggle.
            e.printStackTrace();
        }
        owner.toggle();
    }
}
