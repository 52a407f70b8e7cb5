// Stand-in for UC pay SDK's StreamUtil: null-safe quiet close.
package cn.uc.paysdk.common.security;

import java.io.Closeable;

public class StreamUtil {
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
