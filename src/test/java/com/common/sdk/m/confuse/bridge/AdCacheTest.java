package com.common.sdk.m.confuse.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.common.sdk.framework.utils.PreferenceUtils;
import com.common.sdk.m.CommonSdk;
import com.common.sdk.m.CommonSdkCallback;
import com.common.sdk.open.interfaces.AdCallback;
import com.common.sdk.open.interfaces.CommonCallback;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import backend.BackendServer;

/** Third-party scene ads (through the TT stand-in) and the self-run "bh" ads, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdCacheTest {
    private static final String KEY = "c4AdKey";
    // scene 1 -> TT (channel 3, the stand-in module); scene 2 -> KS (channel 10, no module);
    // scene 3 -> a ratio over TT and KS
    private static final String CHANNEL_ADV = "{"
            + "\"1\":{\"rule\":{\"3\":1},\"data\":{\"3\":{\"is_third\":3,\"app_id\":\"5001\",\"ad_id\":\"901\",\"type\":1}}},"
            + "\"2\":{\"rule\":{\"10\":1},\"data\":{\"10\":{\"is_third\":10,\"app_id\":\"6001\",\"ad_id\":\"902\",\"type\":1}}},"
            + "\"3\":{\"rule\":{\"3\":0.25,\"10\":0.75},\"data\":{\"3\":{\"is_third\":3,\"app_id\":\"5001\",\"ad_id\":\"903\",\"type\":2},"
            + "\"10\":{\"is_third\":10,\"app_id\":\"6001\",\"ad_id\":\"904\",\"type\":2}}}}";

    private BackendServer backend;
    private Activity activity;

    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // the SDK posts some steps with a delay: let the main looper's clock move on as well
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() throws Exception {
        String myAdv = "{\"4\":[{\"id\":\"77\",\"app_type\":3,\"app_id\":\"wx77\",\"url\":\"\","
                + "\"package_name\":\"com.ixrenix.mjjtef\",\"is_retry\":0,\"is_jump\":0,\"jump_interval\":0}]}";
        backend = new BackendServer(KEY);
        backend.setAdList(CHANNEL_ADV, myAdv);
        backend.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> init = new ArrayList<>();
        CommonSdk.getInstance().onCreate(activity, null);
        CommonSdk.getInstance().doInit(activity, KEY, new GameCallback(init));
        waitUntil(() -> !init.isEmpty());
        assertEquals("init", init.get(0));
        waitUntil(() -> !backend.requests("adv.list").isEmpty() && AdCache.scenes.containsKey("1")
                && AdConfigManager.adConfig.has("4"));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static AdCallback recorder(final List<JSONObject> got) {
        return new AdCallback() {
            @Override
            public void callback(JSONObject o) {
                got.add(o);
            }
        };
    }

    private static List<Integer> codes(List<JSONObject> got) {
        List<Integer> codes = new ArrayList<>();
        for (JSONObject o : got) {
            codes.add(o.optInt("code"));
        }
        return codes;
    }

    @Test
    public void rewardAdForSceneIsShownByTheTtModuleAndAnAbsentChannelAnswersCode2() throws Exception {
        final List<JSONObject> got = new ArrayList<>();
        CommonSdk.getInstance().showRewardAd(activity, new JSONObject().put("scenes", "1"), recorder(got));
        waitUntil(() -> got.size() >= 5 && !backend.requests("track.reward").isEmpty());
        assertEquals("[1, 4, 6, 7, 37]", codes(got).toString());
        // events are tracked at the URLs the server's config named, with the ad's ids
        Map<String, String> reward = backend.requests("track.reward").get(0);
        assertEquals("901", reward.get("app_id")); // the ad unit id goes as app_id
        assertEquals("3", reward.get("is_third"));
        assertFalse(backend.requests("track.exposure").isEmpty());

        final List<JSONObject> ks = new ArrayList<>();
        CommonSdk.getInstance().showRewardAd(activity, new JSONObject().put("scenes", "2"), recorder(ks));
        waitUntil(() -> !ks.isEmpty());
        assertEquals(2, ks.get(0).optInt("code"));

        final List<JSONObject> unknown = new ArrayList<>();
        CommonSdk.getInstance().showRewardAd(activity, new JSONObject().put("scenes", "99"), recorder(unknown));
        assertEquals(2, unknown.get(0).optInt("code"));
    }

    @Test
    public void channelRatiosAreSpreadOverAvailableModulesAndShowsCountPerDay() throws Exception {
        // scene 3 asks 25% TT / 75% KS; KS is not on this device, so TT takes every show
        final List<JSONObject> got = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            CommonSdk.getInstance().showFullVideoAd(activity, new JSONObject().put("scenes", "3"), recorder(got));
        }
        waitUntil(() -> got.size() >= 12);
        assertFalse(codes(got).contains(2));
        assertEquals(3, PreferenceUtils.getInt(activity, "ads_cache", AdCache.buildCountKey("3"), 0));
        assertEquals(3, PreferenceUtils.getInt(activity, "ads_cache", AdCache.buildCountKey("3", "3"), 0));
        assertEquals(0, PreferenceUtils.getInt(activity, "ads_cache", AdCache.buildCountKey("3", "10"), 0));

        // loading is not a show: the day's counters stay
        final List<JSONObject> load = new ArrayList<>();
        CommonSdk.getInstance().loadRewardAd(activity, new JSONObject().put("scenes", "3"), recorder(load));
        waitUntil(() -> !load.isEmpty());
        assertEquals(1, load.get(0).optInt("code"));
        assertEquals(3, PreferenceUtils.getInt(activity, "ads_cache", AdCache.buildCountKey("3"), 0));
    }

    @Test
    public void selfRunAdListIsReturnedAndAClickIsTracked() throws Exception {
        final List<JSONObject> got = new ArrayList<>();
        CommonCallback cb = new CommonCallback() {
            @Override
            public void callback(JSONObject o) {
                got.add(o);
            }
        };
        CommonSdk.getInstance().handle(activity, new JSONObject().put("method", "bh_ad_reward_video"), cb);
        assertEquals(1, got.get(0).optInt("code"));
        JSONArray ads = got.get(0).optJSONArray("data");
        assertEquals(1, ads.length());
        assertEquals("77", ads.getJSONObject(0).optString("id"));

        CommonSdk.getInstance().handle(activity, new JSONObject().put("method", "bh_ad_banner"), cb);
        assertEquals(0, got.get(1).optJSONArray("data").length());

        JSONObject click = new JSONObject().put("bh_log_code", 5).put("data", ads.getJSONObject(0));
        CommonSdk.getInstance().handle(activity, click, cb);
        waitUntil(() -> got.size() >= 3);
        assertEquals(1, got.get(2).optInt("code"));
        assertEquals("wx77", backend.requests("track.click").get(0).get("app_id"));
    }

    public static class GameCallback implements CommonSdkCallback {
        final List<String> events;

        public GameCallback(List<String> events) {
            this.events = events;
        }

        public void onInitSuccess() { events.add("init"); }
        public void onInitFail(String msg) { events.add("initFail " + msg); }
        public void onLoginSuccess(Bundle data) { events.add("login " + data.getString("token")); }
        public void onLoginFail(String msg) { events.add("loginFail " + msg); }
        public void onLogoutSuccess() { events.add("logout"); }
        public void onLogoutFail(String msg) { events.add("logoutFail"); }
        public void onPaySuccess(Bundle data) { events.add("pay"); }
        public void onPayFail(String msg) { events.add("payFail " + msg); }
        public void onUserSwitchSuccess(Bundle data) { events.add("switch"); }
        public void onUserSwitchFail(String msg) { events.add("switchFail"); }
        public void onExitGameSuccess() { events.add("exit"); }
        public void onExitGameFail() { events.add("exitFail"); }
    }
}
