// Stand-in for UC pay SDK's TimestampHandler: stamps entries with the time.
package cn.uc.paysdk.log.impl;

import cn.uc.paysdk.log.LogHandler;

public class TimestampHandler implements LogHandler {
    private final boolean enabled;

    public TimestampHandler(boolean enabled) {
        this.enabled = enabled;
    }
}
