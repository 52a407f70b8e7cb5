package com.common.sdk.framework.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.common.sdk.customerservice.activity.SdkCustomerServiceActivity;
import com.common.sdk.framework.interfaces.DialogCallback;
import com.common.sdk.framework.interfaces.ResultCallback;
import com.common.sdk.framework.web.plugs.SdkWebJsInterface;
import com.common.sdk.framework.web.webview.WebViewHelper;
import com.common.sdk.m.confuse.prefs.SdkPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** In-app web pages: SdkWebManager's dialog and activity, the real-name page, the customer-service page. */
@RunWith(RobolectricTestRunner.class)
public class SdkWebManagerTest {
    static final String PAGE = "http://127.0.0.1:38417/page/play";

    Activity act;
    final List<String> results = new ArrayList<>();

    @Before
    public void setUp() {
        act = Robolectric.buildActivity(Activity.class).setup().get();
        SdkPrefs.setUserToken(act, "tok-1");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long ms) {
        ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** The page's bhWebUtils object, after the dialog has loaded its URL (100 ms after show). */
    static SdkWebJsInterface bridge(WebView wv) {
        return (SdkWebJsInterface) shadowOf(wv).getJavascriptInterface("bhWebUtils");
    }

    @Test
    public void webDialogLoadsPageWithSdkParamsAndPageBridgeActs() {
        SdkWebManager.showSdkWebDialog(act, PAGE, true, false, new ResultCallback() {
            public void onSuccess() { results.add("closed"); }
            public void onFail(String m) { results.add("fail:" + m); }
        });
        SdkWebDialog dialog = (SdkWebDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        WebView wv = dialog.getWebView();
        idleFor(100);
        String url = shadowOf(wv).getLastLoadedUrl();
        assertTrue(url, url.startsWith(PAGE + "?"));
        assertTrue(url, url.contains("access_token=tok-1") && url.contains("os=android") && url.contains("bhChannel=bh"));
        assertEquals(View.INVISIBLE, wv.getVisibility());

        WebViewClient client = shadowOf(wv).getWebViewClient();
        client.onPageStarted(wv, url, null);
        client.onPageFinished(wv, url);
        assertEquals(View.VISIBLE, wv.getVisibility());

        SdkWebJsInterface page = bridge(wv);
        page.copyText(" code-42 ");
        ClipboardManager cm = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("code-42", cm.getPrimaryClip().getItemAt(0).getText().toString());
        page.showToast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        page.enClose();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("[closed]", results.toString());

        SdkWebManager.showSdkWebDialog(act, "", true, false, new ResultCallback() {
            public void onSuccess() { results.add("closed"); }
            public void onFail(String m) { results.add("fail"); }
        });
        assertEquals("[closed, fail]", results.toString());
    }

    @Test
    public void webActivityShowsPageAndEnCloseFinishesIt() {
        SdkWebManager.showSdkWebActivity(act, PAGE);
        Intent started = shadowOf(act).getNextStartedActivity();
        assertEquals(SdkWebActivity.class.getName(), started.getComponent().getClassName());
        String url = started.getStringExtra("url");
        assertTrue(url, url.startsWith(PAGE + "?") && url.contains("access_token=tok-1"));

        SdkWebActivity web = Robolectric.buildActivity(SdkWebActivity.class, started).setup().get();
        SdkWebDialog dialog = (SdkWebDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        idleFor(100);
        assertEquals(url, shadowOf(dialog.getWebView()).getLastLoadedUrl());
        bridge(dialog.getWebView()).enClose();
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(web.isFinishing());
    }

    @Test
    public void pageNotFinishedInTimeIsRetriedTwiceThenClosesWithError() throws Exception {
        SdkWebManager.showWebDialog(act, PAGE, false, false, null);
        SdkWebDialog dialog = (SdkWebDialog) ShadowDialog.getLatestDialog();
        WebView wv = dialog.getWebView();
        idleFor(100);
        WebViewClient client = shadowOf(wv).getWebViewClient();
        for (int attempt = 1; attempt <= 3; attempt++) {
            client.onPageStarted(wv, PAGE, null);
            idleFor(8000);                 // the page never finishes: the 8 s timeout runs on the background handler
            long end = System.currentTimeMillis() + 5000;
            while (shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero()
                    && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            if (attempt < 3) {
                assertEquals(attempt + 1, WebViewHelper.getCount(act, PAGE));
                // the reload waits 500 ms
                Duration next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime();
                assertTrue(next.toMillis() > android.os.SystemClock.uptimeMillis());
                idleFor(500);
                assertEquals(PAGE, shadowOf(wv).getLastLoadedUrl());
                assertTrue(dialog.isShowing());
                assertNull(ShadowToast.getLatestToast());
            }
        }
        idleFor(200);
        assertEquals("当前无网络连接，即将关闭..2", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        idleFor(1000);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void authPageHandsItsResultBackAndCloses() {
        final List<String> got = new ArrayList<>();
        SdkWebManager.showAuthWebDialog(act, PAGE, false, false, new DialogCallback() {
            public void onSuccess(String r) { got.add(r); }
            public void onFail(String m) { got.add("fail:" + m); }
        });
        SdkWebDialog dialog = (SdkWebDialog) ShadowDialog.getLatestDialog();
        idleFor(100);
        String url = shadowOf(dialog.getWebView()).getLastLoadedUrl();
        assertTrue(url, url.startsWith(PAGE + "?") && url.endsWith("&isAuth=true"));
        String json = "{\"code\":200,\"data\":{\"enter_game\":true,\"access_token\":\"tok-2\"}}";
        Object page = shadowOf(dialog.getWebView()).getJavascriptInterface("bhWebUtils");
        ((DialogJsInterface) page).goBack();   // the page's history calls reach the dialog's WebView
        idle();
        ((DialogJsInterface) page).authInfo(json);
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(1, got.size());
        assertEquals(json, got.get(0));
    }

    @Test
    public void customerServicePageOpensUrlAndCloseButtonFinishes() {
        Intent intent = new Intent(act, SdkCustomerServiceActivity.class).putExtra("url", PAGE);
        ActivityController<SdkCustomerServiceActivity> ctl = Robolectric.buildActivity(SdkCustomerServiceActivity.class, intent).setup();
        SdkCustomerServiceActivity cs = ctl.get();
        WebView wv = findWebView(cs.getWindow().getDecorView());
        assertNotNull(wv);
        idleFor(100);
        assertEquals(PAGE, shadowOf(wv).getLastLoadedUrl());
        assertNotNull(shadowOf(wv).getJavascriptInterface("bhWebUtils"));

        // an SSL error asks the user; "取消" cancels the load
        final List<String> ssl = new ArrayList<>();
        shadowOf(wv).getWebViewClient().onReceivedSslError(wv, new android.webkit.SslErrorHandler() {
            public void proceed() { ssl.add("proceed"); }
            public void cancel() { ssl.add("cancel"); }
        }, null);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof AlertDialog && ask.isShowing());
        ((AlertDialog) ask).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("[cancel]", ssl.toString());

        int closeId = cs.getResources().getIdentifier("common_sdk_customer_close", "id", cs.getPackageName());
        ((ImageView) cs.findViewById(closeId)).performClick();
        idle();
        assertTrue(cs.isFinishing());
    }

    static WebView findWebView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
