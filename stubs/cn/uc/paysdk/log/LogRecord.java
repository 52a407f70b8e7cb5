// Stand-in for UC pay SDK's LogRecord: one log entry (type 1 sys, 2 stat, 3 mark, 4 fatal, 5 anr).
package cn.uc.paysdk.log;

public class LogRecord {
    private final int level;
    private final int type;
    private final String deviceName;

    public LogRecord(int level, int type, String deviceName) {
        this.level = level;
        this.type = type;
        this.deviceName = deviceName;
    }

    public int getLevel() {
        return level;
    }

    public int getType() {
        return type;
    }

    public String getDeviceName() {
        return deviceName;
    }
}
