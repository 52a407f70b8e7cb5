package com.common.sdk.framework.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.TextView;

import com.common.sdk.framework.interfaces.SdkResultCallback;
import com.common.sdk.framework.web.SdkWebManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Web pay: the pay page's results reach the game's SdkResultCallback. */
@RunWith(RobolectricTestRunner.class)
public class PayWebDialogTest {
    static final String PAY = "http://127.0.0.1:38417/pay/page?order=m-1";

    Activity act;
    final List<String> results = new ArrayList<>();
    Bundle paid;
    final SdkResultCallback game = new SdkResultCallback() {
        public void onSuccess(Bundle b) { paid = b; results.add("success"); }
        public void onFail(String m) { results.add("fail:" + m); }
        public void onCancel(String m) { results.add("cancel:" + m); }
    };

    @Before
    public void setUp() {
        act = Robolectric.buildActivity(Activity.class).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    PayWebDialog open() {
        PayInfoBean info = new PayInfoBean();
        info.setMoney("6");
        info.setOrderNoM("m-1");
        info.setOrderName("60 gems");
        info.setRoleId("r-1");
        info.setRoleName("Hero");
        info.setRoleLevel("30");
        info.setServerId("7");
        info.setServerName("S7");
        SdkWebManager.showSdkPayDialog(act, PAY, info, game);
        PayWebDialog dialog = (PayWebDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(PAY, shadowOf(dialog.webView).getLastLoadedUrl());
        return dialog;
    }

    static PayWebDialog.PayJsInterface page(PayWebDialog dialog) {
        return (PayWebDialog.PayJsInterface) shadowOf(dialog.webView).getJavascriptInterface("bhWebUtils");
    }

    @Test
    public void paySuccessFailAndCloseReachTheGame() throws Exception {
        PayWebDialog dialog = open();
        page(dialog).paySuccess(3);
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("[success]", results.toString());
        assertEquals("6", paid.getString("money"));
        assertEquals("m-1", paid.getString("order_no_m"));
        assertEquals("60 gems", paid.getString("order_name"));
        assertEquals("r-1", paid.getString("role_id"));
        assertEquals("Hero", paid.getString("role_name"));
        assertEquals("30", paid.getString("role_level"));
        assertEquals("7", paid.getString("server_id"));
        assertEquals("S7", paid.getString("server_name"));
        assertEquals("3", paid.getString("payType"));
        assertEquals("success", paid.getString("state"));

        results.clear();
        dialog = open();
        page(dialog).payFail();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("[fail:支付失败]", results.toString());

        // close: help shows the close button, which asks before cancelling
        results.clear();
        dialog = open();
        TextView close = dialog.findViewById(id("payweb_close"));
        assertEquals(View.GONE, close.getVisibility());
        dialog.findViewById(id("payweb_help")).performClick();
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm != dialog && confirm.isShowing());
        findButton(confirm.getWindow().getDecorView(), "取消").performClick();
        idle();
        assertTrue(dialog.isShowing());
        assertTrue(results.isEmpty());
        close.performClick();
        confirm = ShadowDialog.getLatestDialog();
        findButton(confirm.getWindow().getDecorView(), "确定").performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("[cancel:支付取消]", results.toString());

        // payDismiss(code) is callable from the page like its siblings
        assertNotNull(PayWebDialog.PayJsInterface.class.getMethod("payDismiss", int.class)
                .getAnnotation(JavascriptInterface.class));
        results.clear();
        dialog = open();
        page(dialog).payDismiss(0);
        idle();
        assertEquals("[fail:支付失败]", results.toString());
    }

    int id(String name) {
        return act.getResources().getIdentifier(name, "id", act.getPackageName());
    }

    static Button findButton(View v, String text) {
        if (v instanceof Button && text.contentEquals(((Button) v).getText())) return (Button) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = findButton(((ViewGroup) v).getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }
}
