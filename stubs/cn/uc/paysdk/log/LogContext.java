// Stand-in for UC pay SDK's LogContext: the log configuration and upload state.
package cn.uc.paysdk.log;

public class LogContext {
    public static final String M9_LOG_ENCODER = "m9";
    public static boolean sIsUploadSuccess = false;

    private static final LogContext INSTANCE = new LogContext();
    private final LogConfig config = new LogConfig();

    public static LogContext getInstance() {
        return INSTANCE;
    }

    public LogConfig getConfig() {
        return config;
    }
}
