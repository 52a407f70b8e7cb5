package com.oblelio.fusionsdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;
import com.oblelio.fusionsdk.adapter.BaseAdapter;
import com.oblelio.fusionsdk.adapter.SDKbinghuAdapter;
import com.oblelio.fusionsdk.entity.ApiLoginAccount;
import com.oblelio.fusionsdk.entity.FsOrderInfo;
import com.oblelio.fusionsdk.entity.GameRoleInfo;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The fusion host's part, shortest form: run with
 * {@code mvn -q test -Dtest=FusionHostExample}. Each host callback is printed as it comes.
 */
@RunWith(RobolectricTestRunner.class)
public class FusionHostExample {
    static final String GAME_KEY = "example-game-key";
    volatile int inits, logins, logouts, exits;

    @Test
    public void run() throws Exception {
        final BackendServer backend = new BackendServer(GAME_KEY).start();
        try {
            GameActivity act = Robolectric.buildActivity(GameActivity.class).setup().get();
            SDKbinghuAdapter adapter = new SDKbinghuAdapter();
            adapter.setSdkParams(Collections.singletonMap("game_key", GAME_KEY));
            adapter.setListener(new BaseAdapter.HostListener() {
                public void onInitSDK() { say("<- afterInitSDK()"); inits++; }
                public void onInitSDKFailed(int code, String msg) { say("<- afterInitSDKFailed(" + code + ", " + msg + ")"); }
                public void onLoginSDK(ApiLoginAccount account) { say("<- afterLoginSDK(" + account + ")"); logins++; }
                public void onLoginSDKFailed(int code, String msg) { say("<- afterLoginSDKFailed(" + code + ", " + msg + ")"); }
                public void onLogoutSDK() { say("<- afterLogoutSDK()"); logouts++; }
                public void onExitSDK() { say("<- afterExitSDK()"); exits++; }
            });

            say("-> onCreate, initSDK");
            adapter.onCreate(act);
            adapter.initSDK(act);
            await(() -> inits > 0);

            say("-> login");
            adapter.login(act, "");
            await(() -> logins > 0);

            long now = System.currentTimeMillis() / 1000;
            say("-> submitGameRoleInfo: create role, enter game");
            adapter.submitGameRoleInfo(act, new GameRoleInfo(1, 1, "S1", "role-1", "Hero", 1, now));
            adapter.submitGameRoleInfo(act, new GameRoleInfo(3, 1, "S1", "role-1", "Hero", 1, now));
            pause(600);

            say("-> pay 6 yuan");
            adapter.pay(act, new FsOrderInfo(6, "fs-order-1", "60 gems"), new GameRoleInfo(3, 1, "S1", "role-1", "Hero", 1, now), new JSONObject());
            await(() -> backend.lastOrderNo() != null);
            pause(600);
            say("   order " + backend.lastOrderNo() + " created at the backend and handed to UC pay");

            say("-> callFunction(deleteRole)");
            adapter.callFunction(act, "deleteRole", "");
            await(() -> logouts >= 2);

            say("-> exit");
            adapter.exit(act);
            await(() -> exits > 0);
            say("   activity finishing: " + act.isFinishing());

            adapter.onDestroy(act);
            say("-> onDestroy: done");
        } finally {
            backend.stop();
        }
    }

    static void say(String line) {
        System.out.println("[host] " + line);
    }

    static void pause(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer in time");
            pause(50);
        }
    }
}
