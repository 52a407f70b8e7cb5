// Stand-in for the UC game SDK's LogCollector: log collection for UC is off.
package cn.uc.gamesdk.log;

public class LogCollector {
    public static boolean collectEnabled() {
        return false;
    }
}
