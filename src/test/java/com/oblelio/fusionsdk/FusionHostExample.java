/*
 * Plays the host app against the SDK with no assertions and only prints what happens. It creates
 * `SDKbinghuApplication` by hand and gives it a base context before `onCreate`. It then drives
 * `SDKbinghuAdapter` through lifecycle, init, login, role, pay, function, exit and destroy calls
 * in that order, with a listener printing each callback. `hostCall` wraps each step, printing
 * anything thrown and then pumping the main looper so posted and network work can call back before
 * the next step.
 */
package com.oblelio.fusionsdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.oblelio.fusionsdk.adapter.BaseAdapter;
import com.oblelio.fusionsdk.adapter.SDKbinghuAdapter;
import com.oblelio.fusionsdk.adapter.SDKbinghuApplication;
import com.oblelio.fusionsdk.entity.ApiLoginAccount;
import com.oblelio.fusionsdk.entity.FsOrderInfo;
import com.oblelio.fusionsdk.entity.GameRoleInfo;

import java.time.Duration;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The fusion host's part, shortest form: run with {@code mvn -q test -Dtest=FusionHostExample}.
 * It starts the manifest's SDKbinghuApplication, then drives SDKbinghuAdapter as the host does, printing each
 * host callback as it comes, and what a call throws back. Every hidden string is the StringDecoder stand-in's
 * placeholder, so the calls stop where the code first needs one (see the README).
 */
@RunWith(RobolectricTestRunner.class)
public class FusionHostExample {

    @Test
    public void run() {
        // Built with `new` rather than by Robolectric, so the protected `attachBaseContext` is
        // called by reflection with the test application's base context before `onCreate`, the
        // order Android uses.
        final Application app = new SDKbinghuApplication();
        hostCall("Application.onCreate", new Runnable() {
            public void run() {
                ReflectionHelpers.callInstanceMethod(app, "attachBaseContext",
                        ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));
                app.onCreate();
            }
        });

        // `setup()` takes the activity through create, start and resume, so the adapter gets a
        // running Activity.
        final GameActivity act = Robolectric.buildActivity(GameActivity.class).setup().get();
        final SDKbinghuAdapter adapter = new SDKbinghuAdapter();
        adapter.setSdkParams(Collections.singletonMap("game_key", "example-game-key"));
        adapter.setListener(new BaseAdapter.HostListener() {
            public void onInitSDK() { say("<- afterInitSDK()"); }
            public void onInitSDKFailed(int code, String msg) { say("<- afterInitSDKFailed(" + code + ", " + msg + ")"); }
            public void onLoginSDK(ApiLoginAccount account) { say("<- afterLoginSDK(" + account + ")"); }
            public void onLoginSDKFailed(int code, String msg) { say("<- afterLoginSDKFailed(" + code + ", " + msg + ")"); }
            public void onLogoutSDK() { say("<- afterLogoutSDK()"); }
            public void onExitSDK() { say("<- afterExitSDK()"); }
        });
        // Seconds since the epoch, passed as the last `GameRoleInfo` argument.
        final long now = System.currentTimeMillis() / 1000;
        // Used for the second role submission and for pay; the create-role step builds its own
        // with 1 as the first argument instead of 3.
        final GameRoleInfo role = new GameRoleInfo(3, 1, "S1", "role-1", "Hero", 1, now);

        // A step that throws is printed and the next one still runs, so later steps may act on
        // state an earlier step failed to set.
        hostCall("onCreate", new Runnable() { public void run() { adapter.onCreate(act); } });
        hostCall("initSDK", new Runnable() { public void run() { adapter.initSDK(act); } });
        hostCall("login", new Runnable() { public void run() { adapter.login(act, ""); } });
        hostCall("submitGameRoleInfo: create role", new Runnable() {
            public void run() { adapter.submitGameRoleInfo(act, new GameRoleInfo(1, 1, "S1", "role-1", "Hero", 1, now)); }
        });
        hostCall("submitGameRoleInfo: enter game", new Runnable() { public void run() { adapter.submitGameRoleInfo(act, role); } });
        hostCall("pay 6 yuan", new Runnable() {
            // The order carries 6 as its first argument, named "6 yuan" here, and an empty
            // `JSONObject` as the last argument.
            public void run() { adapter.pay(act, new FsOrderInfo(6, "fs-order-1", "60 gems"), role, new JSONObject()); }
        });
        hostCall("callFunction(deleteRole)", new Runnable() { public void run() { adapter.callFunction(act, "deleteRole", ""); } });
        hostCall("exit", new Runnable() { public void run() { adapter.exit(act); } });
        hostCall("onDestroy", new Runnable() { public void run() { adapter.onDestroy(act); } });
        // Shows whether the exit and destroy steps ended up finishing the activity.
        say("   activity finishing: " + act.isFinishing());
    }

    /** Runs one host call, then lets the SDK's posted and network work come back for a while. */
    static void hostCall(String name, Runnable call) {
        // Catches any `Throwable`, errors included, so one failing step cannot end the run; when
        // the call throws, the pause is skipped.
        say("-> " + name);
        try {
            call.run();
            pause(1500);
        } catch (Throwable t) {
            say("<- threw " + t);
        }
    }

    static void say(String line) {
        System.out.println("[host] " + line);
    }

    static void pause(long ms) throws InterruptedException {
        // Each pass moves the main looper clock ahead 20 ms, running tasks that come due, then
        // sleeps 20 ms of real time for background threads. A 1500 ms pause therefore makes at
        // most about 75 passes.
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}
