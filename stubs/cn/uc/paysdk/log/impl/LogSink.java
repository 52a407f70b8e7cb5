// Stand-in for UC pay SDK's LogSink: where filtered log entries end up.
package cn.uc.paysdk.log.impl;

public interface LogSink {
}
