// Stand-in for UC pay SDK's LogFilter: decides which entries reach a sink.
package cn.uc.paysdk.log.impl;

public interface LogFilter {
}
