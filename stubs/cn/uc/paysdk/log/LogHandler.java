// Stand-in for UC pay SDK's LogHandler: one link of a log handling chain (type only here).
package cn.uc.paysdk.log;

public interface LogHandler {
}
