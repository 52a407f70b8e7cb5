package com.common.sdk.m;

import android.os.Bundle;

public interface CommonSdkCallback {

    /**
     * 初始化成功
     */
    void onInitSuccess();

    /**
     * 初始化失败
     *
     * @param msg 结果
     */
    void onInitFail(String msg);

    /**
     * 登录成功
     *
     * @param data 登录成功的数据
     */
    void onLoginSuccess(Bundle data);

    /**
     * 登录失败
     */
    void onLoginFail(String msg);

    /**
     * 注销成功
     */
    void onLogoutSuccess();

    /**
     * 注销失败
     */
    void onLogoutFail(String msg);

    /**
     * 支付成功
     */
    void onPaySuccess(Bundle data);

    /**
     * 支付失败
     */
    void onPayFail(String msg);

    /**
     * 用户被动切换
     *
     * @param data 切换账号成功的数据
     */
    void onUserSwitchSuccess(Bundle data);

    /**
     * 用户被动切换失败
     */
    void onUserSwitchFail(String msg);

    /**
     * 退出游戏成功
     */
    void onExitGameSuccess();

    /**
     * 退出游戏失败
     */
    void onExitGameFail();
}
