// Stand-in for the UC game SDK shell's IoUtils: quiet, null-safe close.
package cn.tornevia.sdk.shell.util;

import java.io.Closeable;

public class IoUtils {
    public static void close(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Exception ignored) {
        }
    }
}
