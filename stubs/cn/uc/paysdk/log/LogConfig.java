// Stand-in for UC pay SDK's LogConfig: level, file size limit and server of the logs.
package cn.uc.paysdk.log;

public class LogConfig {
    private int level = 0;
    private long maxFileSize = 512 * 1024;
    private String serverUrl = "";

    public int getLevel() {
        return level;
    }

    public long getMaxFileSize() {
        return maxFileSize;
    }

    public String getServerUrl() {
        return serverUrl;
    }
}
