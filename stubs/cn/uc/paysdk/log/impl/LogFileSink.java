// Stand-in for UC pay SDK's LogFileSink: a log file up to a size.
package cn.uc.paysdk.log.impl;

public class LogFileSink implements LogSink {
    private final long maxSize;

    public LogFileSink(long maxSize) {
        this.maxSize = maxSize;
    }
}
