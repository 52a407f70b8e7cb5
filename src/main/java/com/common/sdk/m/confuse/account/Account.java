package com.common.sdk.m.confuse.account;

/**
 * 设备上保存的一个登录账号（手机号账号的密码为空）
 */
public class Account {

    String userName = "";
    String displayName = "";
    String password = "";

    public Account() {
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUsername(String userName) {
        setUserName(userName);
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setUserVname(String displayName) {
        setDisplayName(displayName);
    }

    public void setVname(String displayName) {
        setDisplayName(displayName);
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    /** 账号的标识，即用户名 */
    public String getId() {
        return userName;
    }

    @Override
    public String toString() {
        return "Account{userName=" + userName
                + ", displayName=" + displayName + "}";
    }
}
