package com.common.sdk.m.confuse.account;

import com.common.sdk.open.utils.StringDecoder;

/**
 * 设备上保存的一个登录账号（手机号账号的密码为空）
 */
public class Account {

    String userName = StringDecoder.decode("");
    String displayName = StringDecoder.decode("");
    String password = StringDecoder.decode("");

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

    public void setUserVname(String vname) {
        setDisplayName(vname);
    }

    public void setVname(String vname) {
        setDisplayName(vname);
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
        return StringDecoder.decode("QWNjb3VudHt1c2VyTmFtZT0=") + userName
                + StringDecoder.decode("LCBkaXNwbGF5TmFtZT0=") + displayName + StringDecoder.decode("fQ==");
    }
}
