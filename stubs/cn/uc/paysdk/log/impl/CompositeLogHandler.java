// Stand-in for UC pay SDK's CompositeLogHandler: a handler made of several handlers.
package cn.uc.paysdk.log.impl;

import cn.uc.paysdk.log.LogHandler;

import java.util.ArrayList;
import java.util.List;

public class CompositeLogHandler implements LogHandler {
    private final List<LogHandler> handlers;

    public CompositeLogHandler(List<LogHandler> handlers) {
        this.handlers = new ArrayList<LogHandler>(handlers);
    }
}
