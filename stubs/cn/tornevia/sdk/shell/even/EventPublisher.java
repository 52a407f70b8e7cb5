// Stand-in for the UC game SDK shell's EventPublisher: the event bus between the SDK and its receivers.
// publish(event, args) runs, on the main looper, every @Subscribe(event) method of each registered receiver
// (private ones too), passing as many of the args as the method takes.
package cn.tornevia.sdk.shell.even;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventPublisher {
    private static final EventPublisher INSTANCE = new EventPublisher();

    private final CopyOnWriteArrayList<BaseReceiver> receivers = new CopyOnWriteArrayList<BaseReceiver>();

    public static EventPublisher instance() {
        return INSTANCE;
    }

    public void register(BaseReceiver receiver) {
        receivers.addIfAbsent(receiver);
    }

    public void unregister(BaseReceiver receiver) {
        receivers.remove(receiver);
    }

    public void publish(final int event, final Object... args) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (BaseReceiver receiver : receivers) {
                    dispatch(receiver, event, args);
                }
            }
        });
    }

    private static void dispatch(BaseReceiver receiver, int event, Object[] args) {
        for (Method method : receiver.getClass().getDeclaredMethods()) {
            Subscribe subscribe = method.getAnnotation(Subscribe.class);
            if (subscribe == null || subscribe.event() != event) {
                continue;
            }
            Object[] callArgs = new Object[method.getParameterTypes().length];
            for (int i = 0; i < callArgs.length && args != null && i < args.length; i++) {
                callArgs[i] = args[i];
            }
            try {
                method.setAccessible(true);
                method.invoke(receiver, callArgs);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
