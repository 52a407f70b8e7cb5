package com.oblelio.fusionsdk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.common.sdk.m.CommonSdk;
import com.common.sdk.m.CommonSdkCallback;
import com.common.sdk.m.model.constant.MsdkConstant;
import com.oblelio.fusionsdk.entity.ApiLoginAccount;
import com.oblelio.fusionsdk.entity.FsOrderInfo;
import com.oblelio.fusionsdk.entity.GameRoleInfo;
import com.oblelio.fusionsdk.util.JyLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SDKbinghuAdapter extends BaseAdapter {
    private boolean isIniting = false;

    @Override
    public void initSDK(final Activity activity) {
        CommonSdk.getInstance().getGid(activity);
        CommonSdk.getInstance().getPid(activity);
        CommonSdk.getInstance().getMid(activity);
        CommonSdk.getInstance().getSdkVer(activity);
        if (isIniting)
            return;
        isIniting = true;
        /**参数包括游戏方key和登录的回调监听**/
        CommonSdk.getInstance().doInit(activity, getSdkParam("game_key"), new CommonSdkCallback() {
            @Override
            public void onInitSuccess() {
                afterInitSDK();
                isIniting = false;
            }

            @Override
            public void onInitFail(String msg) {
                afterInitSDKFailed(-1, msg);
                isIniting = false;
            }

            @Override
            public void onLoginSuccess(Bundle extra) {
                String token = extra.getString("token");
                Map<String, String> map = new HashMap<String, String>();
                map.put("access_token", token);
                afterLoginSDK(new ApiLoginAccount(token, map));
            }

            @Override
            public void onLoginFail(String msg) {
                if (!MsdkConstant.CALLBACK_LOGIN_CANCEL.equals(msg)) {
                    afterLoginSDKFailed(-1, msg);
                }
            }

            @Override
            public void onPaySuccess(Bundle extra) {

            }

            @Override
            public void onPayFail(String msg) {

            }

            @Override
            public void onExitGameFail() {

            }

            @Override
            public void onExitGameSuccess() {
                afterExitSDK();
            }

            @Override
            public void onLogoutSuccess() {
                afterLogoutSDK();
            }

            @Override
            public void onLogoutFail(String msg) {
            }

            @Override
            public void onUserSwitchSuccess(Bundle extra) {
                extra.getString("token");
                afterLogoutSDK();
            }

            @Override
            public void onUserSwitchFail(String msg) {
                if (MsdkConstant.CALLBACK_SWITCH_CANCEL.equals(msg)) {

                }
            }
        });


    }

    @Override
    public void onCreate(Activity activity) {
        super.onCreate(activity);
        CommonSdk.getInstance().onCreate(activity, null);
        CommonSdk.getInstance().onStart();
    }

    @Override
    public void login(final Activity activity, String method) {
        /**登录回调和初始化时候的回调是同一个，所以只处理结果**/
        CommonSdk.getInstance().userLogin(activity);
    }

    @Override
    public void pay(Activity activity, FsOrderInfo oderInfo, GameRoleInfo gameRoleInfo, JSONObject payDataObjc) {
        JyLog.i("----------serverName = " + gameRoleInfo.getServerName());
        HashMap<String, String> params = new HashMap<String, String>();
        //订单、角色等信息 (String)
        params.put(MsdkConstant.PAY_MONEY, oderInfo.getPayMoney() + "");
        params.put(MsdkConstant.PAY_ORDER_NO, oderInfo.getFsBillNo());
        params.put(MsdkConstant.PAY_ORDER_NAME, oderInfo.getGoodsName());
        params.put(MsdkConstant.PAY_ORDER_EXTRA, oderInfo.getFsBillNo());
        params.put(MsdkConstant.PAY_ROLE_ID, gameRoleInfo.getRoleID());
        params.put(MsdkConstant.PAY_ROLE_NAME, gameRoleInfo.getRoleName());
        params.put(MsdkConstant.PAY_ROLE_LEVEL, gameRoleInfo.getRoleLevel() + "");
        params.put(MsdkConstant.PAY_SERVER_ID, gameRoleInfo.getServerID() + "");
        params.put(MsdkConstant.PAY_SERVER_NAME, gameRoleInfo.getServerName());

        CommonSdk.getInstance().userPay(activity, params);
    }

    @Override
    public void exit(final Activity activity) {
        CommonSdk.getInstance().doExitGame(activity);
    }

    @Override
    public void submitGameRoleInfo(Activity activity, GameRoleInfo data) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put(MsdkConstant.SUBMIT_SERVER_ID, data.getServerID() + "");
        map.put(MsdkConstant.SUBMIT_SERVER_NAME, data.getServerName());
        map.put(MsdkConstant.SUBMIT_ROLE_ID, data.getRoleID());
        map.put(MsdkConstant.SUBMIT_ROLE_LEVEL, data.getRoleLevel() + "");
        map.put(MsdkConstant.SUBMIT_ROLE_NAME, data.getRoleName());
        map.put(MsdkConstant.SUBMIT_ROLE_NAME_OLD, "无");
        map.put(MsdkConstant.SUBMIT_TIME_CREATE, data.getCreateRoleTime() + "");
        map.put(MsdkConstant.SUBMIT_TIME_LEVELUP, data.getLevelupTime() + "");
        map.put(MsdkConstant.SUBMIT_ROLE_GENDER, data.getRoleGender());
        map.put(MsdkConstant.SUBMIT_ROLE_VIP, data.getVipLevel() + "");
        map.put(MsdkConstant.SUBMIT_ROLE_BALANCE, data.getCoinNum());
        map.put(MsdkConstant.SUBMIT_ROLE_FIGHTVALUE, data.getRolePower());
        map.put(MsdkConstant.SUBMIT_ROLE_PROFESSION, "无");
        map.put(MsdkConstant.SUBMIT_ROLE_PARTYNAME, data.getFamilyName());
        map.put(MsdkConstant.SUBMIT_EXTRA, "");
        switch (data.getDataType()) {
            case 1:
                CommonSdk.getInstance().roleCreate(map);
                break;
            case 3:
                CommonSdk.getInstance().serverSelect(map);
                CommonSdk.getInstance().roleEnterGame(map);
                break;
            case 2:
                CommonSdk.getInstance().roleLevelUp(map);
                break;
            case 6:
                CommonSdk.getInstance().roleChangeName(map);
                break;
        }
    }

    @Override
    public boolean isCheckPrivacy() {
        return false;
    }

    @Override
    public void logout(Activity activity) {
    }

    /**
     * 该SDK是否退出让SDK提供退出游戏对话框<br>
     * true--显示SDK退出游戏对话框<br>
     * false--显示官方客戶自己的退出游戏对话框<br>
     * 默认:true
     */
    @Override
    public boolean isShowExitDialog() {
        return true;
    }

    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);
        CommonSdk.getInstance().onDestroy();
    }

    @Override
    public void onRestart(Activity activity) {
        super.onRestart(activity);
        if (isSdkInitSucc()) {
            CommonSdk.getInstance().onRestart();
        }
    }

    @Override
    public void onStart(Activity activity) {
        super.onStart(activity);
        if (isSdkInitSucc()) {
            CommonSdk.getInstance().onStart();
        }
    }

    @Override
    public void onResume(final Activity activity) {
        super.onResume(activity);
        if (isSdkInitSucc()) {
            CommonSdk.getInstance().onResume();
        }
    }

    @Override
    public void onPause(final Activity activity) {
        super.onPause(activity);
        if (isSdkInitSucc()) {
            CommonSdk.getInstance().onPause();
        }
    }

    @Override
    public void onStop(Activity activity) {
        super.onStop(activity);
        if (isSdkInitSucc()) {
            CommonSdk.getInstance().onStop();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        CommonSdk.getInstance().onNewIntent(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        CommonSdk.getInstance().onConfigurationChanged(configuration);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(activity, requestCode, resultCode, data);
        CommonSdk.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CommonSdk.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        CommonSdk.getInstance().onSaveInstanceState(outState);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        CommonSdk.getInstance().onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        CommonSdk.getInstance().onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void showFloatView(Activity activity, boolean isShow) {
    }

    @Override
    public String callFunction(final Activity activity, String funcName, String param) {
        JyLog.i("---------SDKbinghuAdapter callFUnction, funcName = " + funcName + ", data = " + param);
        if (funcName.equals("deleteRole")) {//删除角色跳转登录界面
            CommonSdk.getInstance().userLogout(activity);
            new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                        Thread.sleep(1000);

                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                afterLogoutSDK();
                            }
                        });
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();

        }

        return super.callFunction(activity, funcName, param);
    }
}
