// Stand-in for UC pay SDK's ConsoleLogHandler: the console (logcat) link of a chain.
package cn.uc.paysdk.log.impl;

import cn.uc.paysdk.log.LogHandler;

public class ConsoleLogHandler implements LogHandler {
}
