package com.common.sdk.m.confuse.floatmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.common.sdk.m.confuse.login.QuickRegisterTest.quickRegister;
import static com.common.sdk.m.confuse.login.QuickRegisterTest.startSdk;
import static com.common.sdk.m.confuse.login.QuickRegisterTest.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.sdk.auth.app.login.AutoLoginSuccessDialog;
import com.common.sdk.m.confuse.entry.SdkEntry;
import com.common.sdk.m.confuse.login.QuickRegisterTest.Game;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.BackendServer;

/** The float ball of the self-run path: shown after a login, docks to the edge, opens and closes its menu, hides. */
@RunWith(RobolectricTestRunner.class)
public class FloatBallManagerTest {
    private BackendServer backend;
    private Activity activity;

    @After
    public void tearDown() {
        if (backend != null) backend.stop();
    }

    private View icon(View ball, String name) {
        return ball.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }

    private void drag(FloatBallManager manager, View ball, float toX) {
        long t = SystemClock.uptimeMillis();
        float fromX = manager.layoutParams.x;
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 200, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toX, 200, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 200, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    @Test
    public void ballShowsAfterLoginDocksOpensItsMenuAndHides() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Game game = new Game();
        backend = startSdk(activity, game);
        // a self-run login through the login dialog; the server's answer carries the float_ball config
        quickRegister(activity, game);
        waitUntil(() -> !(ShadowDialog.getLatestDialog() instanceof AutoLoginSuccessDialog)
                || !ShadowDialog.getLatestDialog().isShowing());

        FloatBallManager manager = FloatBallManager.getInstance(activity);
        View ball = manager.floatView;
        assertNotNull(ball);
        assertNotNull(ball.getParent());
        assertSame(activity, ball.getContext());
        assertEquals(View.VISIBLE, ball.getVisibility());
        assertEquals(View.VISIBLE, icon(ball, "common_sdk_floatbutton_logo").getVisibility());

        // docked at the left edge after 3 s: only the half logo that looks out of the edge
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.GONE, icon(ball, "common_sdk_floatbutton_logo").getVisibility());
        assertEquals(View.VISIBLE, icon(ball, "common_sdk_floatbutton_logoright").getVisibility());
        assertEquals(View.GONE, icon(ball, "common_sdk_floatbutton_logoleft").getVisibility());

        // dragged to the right edge, then back to the left: each time one half logo only
        drag(manager, ball, 5000);
        assertTrue(manager.layoutParams.x > 0);
        assertEquals(View.VISIBLE, icon(ball, "common_sdk_floatbutton_logoleft").getVisibility());
        assertEquals(View.GONE, icon(ball, "common_sdk_floatbutton_logoright").getVisibility());
        drag(manager, ball, 0);
        assertEquals(0, manager.layoutParams.x);
        assertEquals(View.VISIBLE, icon(ball, "common_sdk_floatbutton_logoright").getVisibility());
        assertEquals(View.GONE, icon(ball, "common_sdk_floatbutton_logoleft").getVisibility());

        // a tap opens the menu with the server's items, another closes it
        ball.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.popupWindow.isShowing());
        ViewGroup menu = (ViewGroup) manager.popupWindow.getContentView();
        assertEquals(2, menu.getChildCount());
        TextView desc = (TextView) icon(menu.getChildAt(0), "common_sdk_float_item_desc");
        assertEquals("实名认证", desc.getText().toString());
        ball.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(manager.popupWindow.isShowing());

        SdkEntry.getInstance().hideFloatBall(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, ball.getVisibility());
    }
}
