package cn.uc.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import cn.tornevia.sdk.shell.even.EventPublisher;
import cn.tornevia.sdk.shell.even.SDKEventReceiver;
import cn.tornevia.sdk.shell.even.Subscribe;
import cn.tornevia.sdk.shell.open.ParamInfo;
import cn.tornevia.sdk.shell.param.SDKParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UCGameSdkTest {
    final List<String> got = new ArrayList<String>();

    final SDKEventReceiver receiver = new SDKEventReceiver() {
        @Subscribe(event = 1)
        private void onInitSucc() {
            got.add("1");
        }

        @Subscribe(event = 2)
        private void onInitFailed(String msg) {
            got.add("2");
        }

        @Subscribe(event = 23)
        private void onSwitch(String msg) {
            got.add("23:" + msg + (Looper.myLooper() == Looper.getMainLooper() ? "@main" : "@other"));
        }
    };

    @Test
    public void registeredReceiverGetsEventsOnMainThreadAndAgainWhenRegisteredAfterUnregister() throws Exception {
        UCGameSdk sdk = UCGameSdk.defaultSdk();
        sdk.registerSDKEventReceiver(receiver);
        Thread worker = new Thread(new Runnable() {
            public void run() {
                EventPublisher.instance().publish(23, "a");
            }
        });
        worker.start();
        worker.join();
        idle();
        sdk.unregisterSDKEventReceiver(receiver);
        EventPublisher.instance().publish(23, "b");
        idle();
        sdk.registerSDKEventReceiver(receiver);
        sdk.registerSDKEventReceiver(receiver);
        EventPublisher.instance().publish(23, "c");
        idle();
        assertEquals(Arrays.asList("23:a@main", "23:c@main"), got);
    }

    @Test
    public void initWithoutGameIdResetsAndReportsFailureThenInitWithGameIdSucceeds() throws Exception {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        UCGameSdk sdk = UCGameSdk.defaultSdk();
        sdk.registerSDKEventReceiver(receiver);
        sdk.initSdk(act, new SDKParams());
        waitForEvents(1);
        ParamInfo info = new ParamInfo();
        info.setGameId(1001);
        SDKParams params = new SDKParams();
        params.put("gameParams", info);
        sdk.initSdk(act, params);
        waitForEvents(2);
        assertEquals(Arrays.asList("2", "1"), got);
    }

    void waitForEvents(int n) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (got.size() < n && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
