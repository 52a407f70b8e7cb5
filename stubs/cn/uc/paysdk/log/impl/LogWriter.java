// Stand-in for UC pay SDK's LogWriter: the link writing to a log file, with its encoder, filter, timestamp and next link.
package cn.uc.paysdk.log.impl;

import cn.uc.paysdk.log.LogHandler;

public class LogWriter implements LogHandler {
    private String encoder;
    private LogFilter filter;
    private TimestampHandler timestamp;
    private String fileName;
    private LogHandler next;

    public void setEncoder(String encoder) {
        this.encoder = encoder;
    }

    public void setFilter(LogFilter filter) {
        this.filter = filter;
    }

    public void setTimestamp(TimestampHandler timestamp) {
        this.timestamp = timestamp;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setNext(LogHandler next) {
        this.next = next;
    }
}
