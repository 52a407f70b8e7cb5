// Stand-in for the UC game SDK's SdkStats (init statistics sent to UC): records nothing.
package cn.uc.gamesdk.log;

public class SdkStats {
    public static void recordInitStart(long time) {
    }

    public static void recordInitSuccess() {
    }

    public static void recordInitReset() {
    }

    public static void recordInitFail(String reason) {
    }

    public static void recordPreloadStart() {
    }

    public static void recordPreloadSuccess() {
    }
}
