package com.common.sdk.framework.pay;

import com.common.sdk.open.utils.StringDecoder;

public class PayInfoBean {
    private String money;
    private String orderNo;
    private String orderNoM;
    private String orderName;
    private String orderExt;
    private String orderExtM;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String serverId;
    private String serverName;

    public String getMoney() {
        return money;
    }

    public String getOrderExt() {
        return orderExt;
    }

    public String getOrderExtM() {
        return orderExtM;
    }

    public String getOrderName() {
        return orderName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderNoM() {
        return orderNoM;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    @Override
    public String toString() {
        return StringDecoder.o("UGF5SW5mb0JlYW4gW21vbmV5PQ==") + money + StringDecoder.o("LCBvcmRlcl9ubz0=") + orderNo + StringDecoder.o("LCBvcmRlcl9ub19tPQ==") + orderNoM + StringDecoder.o("LCBvcmRlcl9uYW1lPQ==") + orderName
                + StringDecoder.o("LCBvcmRlcl9leHQ9") + orderExt + StringDecoder.o("LCBvcmRlcl9leHRfbT0=") + orderExtM + StringDecoder.o("LCByb2xlX2lkPQ==") + roleId + StringDecoder.o("LCByb2xlX25hbWU9") + roleName + StringDecoder.o("LCByb2xlX2xldmVsPQ==")
                + roleLevel + StringDecoder.o("LCBzZXJ2ZXJfaWQ9") + serverId + StringDecoder.o("LCBzZXJ2ZXJfbmFtZT0=") + serverName + StringDecoder.o("XQ==");
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setOrderExt(String orderExt) {
        this.orderExt = orderExt;
    }

    public void setOrderExtM(String orderExtM) {
        this.orderExtM = orderExtM;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderNoM(String orderNoM) {
        this.orderNoM = orderNoM;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public static void copyFrom(PayInfoBean target, PayInfoBean source) {
        target.setMoney(source.getMoney());
        target.setOrderExt(source.getOrderExt());
        target.setOrderExtM(source.getOrderExtM());
        target.setOrderName(source.getOrderName());
        target.setOrderNo(source.getOrderNo());
        target.setOrderNoM(source.getOrderNoM());
        target.setRoleId(source.getRoleId());
        target.setRoleLevel(source.getRoleLevel());
        target.setRoleName(source.getRoleName());
        target.setServerId(source.getServerId());
        target.setServerName(source.getServerName());
    }

}
