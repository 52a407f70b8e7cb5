// Stand-in for the UC game SDK shell's ShellConfig: stores the shell version.
package cn.tornevia.sdk.shell;

public class ShellConfig {
    private static String version = "";

    public static void setVersion(String v) {
        version = v;
    }
}
