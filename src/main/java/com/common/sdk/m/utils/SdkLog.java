package com.common.sdk.m.utils;

import com.common.sdk.framework.utils.LogUtil;
import com.common.sdk.m.confuse.log.LogDispatcher;
import com.common.sdk.open.utils.StringDecoder;

/**
 * Unified logging facade for the SDK.
 *
 * <p>Provides static wrappers around {@link LogDispatcher} with consistent tag handling
 * and bracket-enclosed tag formatting ({@code [tag]message}).
 * Tagged log output is controlled by the global {@link #enabled} flag.
 */
public class SdkLog {
    /** Default log tag used for all SDK log output. */
    public static String tag = StringDecoder.decode("Y29tbW9uX3Nka19t");
    /** Global switch to enable or disable tagged log output. */
    public static boolean enabled = false;

    /**
     * Sets the global enabled state for log output.
     *
     * @param status {@code true} to enable logging, {@code false} to disable
     */
    public static void setEnabled(boolean status) {
        enabled = status;
        LogUtil.enabled = status;
    }

    public static void debug(String content) {
        debugTagged(tag, content);
    }

    public static void errorMarked(String content) {
        LogDispatcher.info(StringDecoder.decode("PC0tY29tbW9uX3Nka19tLS0+") + content);
    }

    public static void error(String tag,String content) {
        LogDispatcher.info(StringDecoder.decode("Ww==") + tag + StringDecoder.decode("XQ==") + content);
    }

    /**
     * Shortcut for verbose log with the default tag.
     */
    public static void verbose(String content) {
        verboseTagged(tag, content);
    }

    /**
     * Shortcut for info log with the default tag.
     */
    public static void info(String content) {
        infoTagged(tag, content);
    }

    /**
     * Shortcut for warn log with the default tag.
     */
    public static void warn(String content) {
        warnTagged(tag, content);
    }

    public static void verboseTagged(String tag, String content) {
        if (enabled) {
            LogDispatcher.warn(SdkLog.tag, StringDecoder.decode("Ww==") + tag + StringDecoder.decode("XQ==") + content);
        }
    }

    public static void infoTagged(String tag, String content) {
        if (enabled) {
            LogDispatcher.debug(SdkLog.tag, StringDecoder.decode("Ww==") + tag + StringDecoder.decode("XQ==") + content);
        }
    }

    public static void warnTagged(String tag, String content) {
        if (enabled) {
            LogDispatcher.info(SdkLog.tag, StringDecoder.decode("Ww==") + tag + StringDecoder.decode("XQ==") + content);
        }
    }

    public static void debugTagged(String tag, String content) {
        if (enabled) {
            LogDispatcher.error(SdkLog.tag, StringDecoder.decode("Ww==") + tag + StringDecoder.decode("XQ==") + content);
        }
    }

}
