package com.common.sdk.m.confuse.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.common.sdk.framework.interfaces.ResultCallback;
import com.common.sdk.m.utils.MViewUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {

    private static Button findButton(View v, String text) {
        if (v instanceof Button && text.contentEquals(((Button) v).getText())) {
            return (Button) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = findButton(((ViewGroup) v).getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }

    @Test
    public void exitDialogButtonsReachTheirListeners() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> results = new ArrayList<>();
        ResultCallback cb = new ResultCallback() {
            @Override
            public void onSuccess() {
                results.add("ok");
            }

            @Override
            public void onFail(String message) {
                results.add("fail:" + message);
            }
        };

        MViewUtil.showAndoridExit(activity, cb);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertNotNull(shown);
        assertTrue(shown.isShowing());
        findButton(shown.getWindow().getDecorView(), "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown.isShowing());

        MViewUtil.showAndoridExit(activity, cb);
        Dialog second = ShadowDialog.getLatestDialog();
        findButton(second.getWindow().getDecorView(), "取消").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(second.isShowing());

        assertEquals(2, results.size());
        assertEquals("ok", results.get(0));
        assertEquals("fail:取消退出", results.get(1));
    }

    @Test
    public void widgetDialogUpdatesWhileShownAndAutoDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<ConfirmDialog> clicked = new ArrayList<>();
        final com.common.sdk.m.confuse.widget.ConfirmDialog dialog =
                new com.common.sdk.m.confuse.widget.ConfirmDialog(activity);
        dialog.setTitle("t").setCancelable(false).setAutoDismiss(true)
                .setPositiveButton("go", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clicked.add(dialog);
                    }
                });
        dialog.show();
        dialog.setMessage("left 10s");
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertTrue(containsText(shown.getWindow().getDecorView(), "left 10s"));
        findButton(shown.getWindow().getDecorView(), "go").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, clicked.size());
        assertFalse(shown.isShowing());
    }

    private static boolean containsText(View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (containsText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
