// Stand-in for UC pay SDK's UrlLogSink: a log server URL.
package cn.uc.paysdk.log.impl;

public class UrlLogSink implements LogSink {
    private final String url;

    public UrlLogSink(String url) {
        this.url = url;
    }
}
