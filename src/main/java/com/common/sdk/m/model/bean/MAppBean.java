package com.common.sdk.m.model.bean;

public class MAppBean {

    private boolean debug;//是否开启了调试模式
    private String gid;//事件上报的Gid
    private String mid;//事件上报的Mid
    private String p_mid;//符合逻辑的事件上报的p_mid
    private String pid;//事件上报的pid

    private String sdkVer;//sdk版本号

    public String getGid() {
        return gid;
    }

    public String getMid() {
        return mid;
    }

    public String getP_mid() {
        return p_mid;
    }

    public String getPid() {
        return pid;
    }

    public String getSdkVer() {
        return sdkVer;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setP_mid(String p_mid) {
        this.p_mid = p_mid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSdkVer(String sdkVer) {
        this.sdkVer = sdkVer;
    }
}
