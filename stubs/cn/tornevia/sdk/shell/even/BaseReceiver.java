// Stand-in for the UC game SDK shell's BaseReceiver: an object whose @Subscribe methods get the events
// EventPublisher dispatches while it is registered; detach() takes it off the publisher.
package cn.tornevia.sdk.shell.even;

public abstract class BaseReceiver {
    public BaseReceiver() {
    }

    public void detach() {
        EventPublisher.instance().unregister(this);
    }
}
