// Stand-in for UC pay SDK's DeviceLogFilter: a filter on the device name.
package cn.uc.paysdk.log.impl;

public class DeviceLogFilter implements LogFilter {
    private final String device;

    public DeviceLogFilter(String device) {
        this.device = device;
    }
}
