// Stand-in for UC pay SDK's CommonVars: the log server (none set).
package cn.uc.paysdk.common;

public class CommonVars {
    public static String LOG_SERVER = "";
}
