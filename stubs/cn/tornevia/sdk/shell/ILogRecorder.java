// Stand-in for the UC game SDK shell's log recorder interface (used by PluginLoader).
package cn.tornevia.sdk.shell;

public interface ILogRecorder {
    void d(String tag, String method, String msg);

    void e(String tag, String method, String msg, Throwable t, int level);
}
