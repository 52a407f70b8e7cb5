package com.common.sdk.m.platform;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.common.sdk.m.interfaces.PlatformLogInterface;
import com.common.sdk.m.utils.MCommonUtil;
import com.common.sdk.m.utils.SdkLog;
import com.common.sdk.open.utils.StringDecoder;

import java.util.HashMap;

/**
 * 日志系统
 * 
 */
public class PlatformLogger implements PlatformLogInterface {

    private Context context;

    public PlatformLogger(Context context) {
        this.context = context;
    }

    /*
     * 登录后 日志
     */
    @Override
    public void LogLogin(Bundle b) {
        String loginType = b.getString(StringDecoder.decode("bG9naW5UeXBl"));
        String state = b.getString(StringDecoder.decode("c3RhdGU="));
        if (StringDecoder.decode("c3VjY2Vzcw==").equals(state)) {
            SdkLog.errorMarked(StringDecoder.decode("55m75b2V5oiQ5Yqf77ya")+b.toString());
        }
    }

    /*
     * 注册后 日志
     */
    @Override
    public void LogRegister(Bundle b) {
        String loginType = b.getString(StringDecoder.decode("bG9naW5UeXBl"));
        String state = b.getString(StringDecoder.decode("c3RhdGU="));

        if (StringDecoder.decode("c3VjY2Vzcw==").equals(state)) {
            SdkLog.errorMarked(StringDecoder.decode("5rOo5YaM5oiQ5Yqf77ya")+b.toString());
        }
        try{
            MCommonUtil.logRegisterSuccess(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /*
     * 支付完成 日志
     */
    @Override
    public void LogPayFinish(Bundle b) {
        String orderNo = b.getString(StringDecoder.decode("b3JkZXJfbm9fbQ=="));
        String state = b.getString(StringDecoder.decode("c3RhdGU="));
        if (StringDecoder.decode("c3VjY2Vzcw==").equals(state)) {
            SdkLog.errorMarked(StringDecoder.decode("5pSv5LuY5oiQ5Yqf77ya")+b.toString());
        }
        //直接参数 传入 订单号
        MCommonUtil.logOrderSuccess(orderNo);
    }

    @Override
    public void LogRoleCreate(HashMap<String, String> roleInfo) {

    }

    @Override
    public void LogRoleEnterGame(HashMap<String, String> roleInfo) {

    }

    @Override
    public void LogRoleLevelUp(HashMap<String, String> roleInfo) {

    }

    @Override
    public void LogResume() {

    }

    @Override
    public void LogPause() {

    }

    @Override
    public void LogRestart() {

    }

    @Override
    public void LogDestroy() {

    }

    @Override
    public void LogNewIntent(Intent intent) {

    }

    @Override
    public void LogActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void LogConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void LogInit(Context context) {

    }

    @Override
    public void LogStart() {

    }

    @Override
    public void LogStop() {

    }

}
