package com.common.sdk.channel.uc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import cn.tornevia.sdk.shell.even.SDKEventReceiver;
import cn.tornevia.sdk.shell.even.Subscribe;
import cn.tornevia.sdk.shell.exception.AliLackActivityException;
import cn.tornevia.sdk.shell.exception.AliNotInitException;
import cn.tornevia.sdk.shell.open.OrderInfo;
import cn.tornevia.sdk.shell.open.ParamInfo;
import cn.tornevia.sdk.shell.open.UCOrientation;
import cn.tornevia.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.common.sdk.framework.http.HttpCallBack;
import com.common.sdk.platform.controller.PlatformCore;
import com.common.sdk.platform.controller.PlatformManager;
import com.common.sdk.app.http.MReqPublic;
import com.common.sdk.m.interfaces.MLoginCallback;
import com.common.sdk.m.model.constant.MsdkConstant;
import com.common.sdk.open.utils.StringDecoder;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UcSdk extends PlatformCore {

    private static final String PlatformName = StringDecoder.decode("VUNfU0RLOg==");

    private Context mContext;
    private boolean isPlatformSwitch = false;//用于记录是否是切换账号

    private String pToken,pUid;
    private boolean isUCLoginSuccess = false;//UC登录是否成功回调方法
    private boolean isUCPaySuccess = false;//UC支付是否成功回调方法

    public boolean mRepeatCreate = false;//用于防止重复开启Activity

    @Override
    public void mInit(final Context mContext) {
        super.mInit(mContext);
        this.mContext = mContext;
        sendLog(StringDecoder.decode("VUNfU0RLOm1Jbml0"));
        detailInit();
    }
    @Override
    public void mUserLogin(Context mContext) {
        super.mUserLogin(mContext);
        sendLog(StringDecoder.decode("VUNfU0RLOm1Vc2VyTG9naW4="));
        isPlatformSwitch = false;
        detailUserLogin();
    }
    @Override
    public void mUserLogout(Context mContext) {
        super.mUserLogout(mContext);
        sendLog(StringDecoder.decode("VUNfU0RLOm1Vc2VyTG9nb3V0"));
        detailUserLogout();
    }
    @Override
    public void mUserSwitch(Context mContext) {
        super.mUserSwitch(mContext);
        sendLog(StringDecoder.decode("VUNfU0RLOm1Vc2VyU3dpdGNo"));
        isPlatformSwitch = true;
        detailUserSwitch();
    }
    @Override
    public void mUserPay(Context mContext, HashMap<String, String> mParams) {
        super.mUserPay(mContext, mParams);
        sendLog(StringDecoder.decode("VUNfU0RLOm1Vc2VyUGF5"));
        detailUserPay(mParams);
    }
    @Override
    public void mExitGame(Context mContext) {
        super.mExitGame(mContext);
        sendLog(StringDecoder.decode("VUNfU0RLOm1FeGl0R2FtZQ=="));
        detailExitGame();
    }
    @Override
    public void mRoleCreate(HashMap<String, String> mParams) {
        super.mRoleCreate(mParams);
        sendLog(StringDecoder.decode("VUNfU0RLOm1Sb2xlQ3JlYXRl"));
        detailRoleCreate(mParams);
    }
    @Override
    public void mRoleEnterGame(HashMap<String, String> mParams) {
        super.mRoleEnterGame(mParams);
        sendLog(StringDecoder.decode("VUNfU0RLOm1Sb2xlRW50ZXJHYW1l"));
        detailRoleEnterGame(mParams);
    }
    @Override
    public void mRoleUpgrade(HashMap<String, String> mParams) {
        super.mRoleUpgrade(mParams);
        sendLog(StringDecoder.decode("VUNfU0RLOm1Sb2xlVXBncmFkZQ=="));
        detailRoleUpgrade(mParams);
    }

    @Override
    public void mOnRestart() {
        super.mOnRestart();
        sendLog(StringDecoder.decode("VUNfU0RLOm1PblJlc3RhcnQ="));
    }
    @Override
    public void mOnStart() {
        super.mOnStart();
        sendLog(StringDecoder.decode("VUNfU0RLOm1PblN0YXJ0"));
    }
    @Override
    public void mOnResume() {
        super.mOnResume();
        sendLog(StringDecoder.decode("VUNfU0RLOm1PblJlc3VtZQ=="));
    }
    @Override
    public void mOnPause() {
        super.mOnPause();
        sendLog(StringDecoder.decode("VUNfU0RLOm1PblBhdXNl"));
    }
    @Override
    public void mOnStop() {
        super.mOnStop();
        sendLog(StringDecoder.decode("VUNfU0RLOm1PblN0b3A="));
    }
    @Override
    public void mOnDestroy() {
        super.mOnDestroy();
        sendLog(StringDecoder.decode("VUNfU0RLOm1PbkRlc3Ryb3k="));
        //注销 SDKEventReceiver
        UCGameSdk.defaultSdk().unregisterSDKEventReceiver(receiver);
    }
    @Override
    public void mOnActivityResult(int requestCode, int resultCode, Intent data) {
        super.mOnActivityResult(requestCode, resultCode, data);
        sendLog(StringDecoder.decode("VUNfU0RLOm1PbkFjdGl2aXR5UmVzdWx0"));
    }
    @Override
    public void mOnNewIntent(Intent intent) {
        super.mOnNewIntent(intent);
        sendLog(StringDecoder.decode("VUNfU0RLOm1Pbk5ld0ludGVudA=="));
    }
    @Override
    public void mOnConfigurationChanged(Configuration newConfig) {
        super.mOnConfigurationChanged(newConfig);
        sendLog(StringDecoder.decode("VUNfU0RLOm1PbkNvbmZpZ3VyYXRpb25DaGFuZ2Vk"));
    }

    private void detailInit(){
        Intent intent = ((Activity) mContext).getIntent();
        String strPullup = intent.getDataString();//开发者尝试获取 拉起参数
        //获得 gameId 和横竖屏设置
        String gameId = getPlatformConfig().getPropValue(StringDecoder.decode("Z2FtZUlk"));
        boolean isLand = (getPlatformConfig().getGameLand()) == 1;
        sendLog(StringDecoder.decode("Z2FtZUlkPQ==")+gameId+StringDecoder.decode("IHxpc0xhbmQ9")+isLand);
        int flag = intent.getFlags();
        if((Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT & flag) != 0){
            sendLog(StringDecoder.decode("b25DcmVhdGUgd2l0aCBmbGFnIEZMQUdfQUNUSVZJVFlfQlJPVUdIVF9UT19GUk9OVA=="));
            mRepeatCreate = true;//重复显示的Activity使用
            ((Activity) mContext).finish();
            return;
        }
        try {
            //初始化参数并注册 SDKEventReceiver
            ParamInfo gameParamInfo = new ParamInfo();
            gameParamInfo.setGameId(Integer.parseInt(gameId));
            gameParamInfo.setEnablePayHistory(true);//开启支付成功历史记录
            gameParamInfo.setEnableUserChange(false);//切换用户无弱提示框提供
            if (isLand) {
                gameParamInfo.setOrientation(UCOrientation.LANDSCAPE);//设置横竖屏
            } else {
                gameParamInfo.setOrientation(UCOrientation.PORTRAIT);
            }
            SDKParams sdkParams = new SDKParams();
            sdkParams.put(StringDecoder.decode("ZGVidWdNb2Rl"),false);
            sdkParams.put(StringDecoder.decode("Z2FtZVBhcmFtcw=="), gameParamInfo);
            sdkParams.put(StringDecoder.decode("cHVsbHVwX2luZm8="),strPullup);

            UCGameSdk.defaultSdk().registerSDKEventReceiver(receiver);
            UCGameSdk.defaultSdk().initSdk((Activity) mContext, sdkParams);
        } catch (Exception e) {
            e.printStackTrace();
            getPlatformCallBack().onInitFail(StringDecoder.decode("VUPosIPnlKjliJ3lp4vljJbmjqXlj6PvvIzmiqXplJk="));
        }

    }
    private void detailUserLogin(){
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    UCGameSdk.defaultSdk().login((Activity) mContext,null);
                } catch (AliLackActivityException e) {
                    e.printStackTrace();
                } catch (AliNotInitException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    private void detailUserLogout(){
        ((Activity) mContext).runOnUiThread(new Runnable() {
            public void run() {
                try {
                    UCGameSdk.defaultSdk().logout((Activity) mContext,null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 切换账号时重新调起登录
     */
    private void detailUserSwitch(){
        detailUserLogin();
    }
    private void detailUserPay(HashMap<String, String> mParams){
        String params = StringDecoder.decode("VUPmlK/ku5jvvJpDUOS8oOmAkui/h+adpeeahOWPguaVsA==");
        sendLog(params + mParams.toString());

        String cpOrderId = StringDecoder.decode("");
        String amount = StringDecoder.decode("");
        String accountId = StringDecoder.decode("");
        String sign = StringDecoder.decode("");
        String signType = StringDecoder.decode("");

        Object tempValue = mParams.get(MsdkConstant.PAY_ORDER_CCH_DATA);
        if (!TextUtils.isEmpty((String)tempValue)) {
            JSONObject json;
            try {
                json = new JSONObject((String)tempValue);
                cpOrderId = json.getString(StringDecoder.decode("Y3BPcmRlcklk"));
                amount = json.getString(StringDecoder.decode("YW1vdW50"));
                accountId = json.getString(StringDecoder.decode("YWNjb3VudElk"));
                signType = json.getString(StringDecoder.decode("c2lnblR5cGU="));
                sign = json.getString(StringDecoder.decode("c2lnbg=="));
            } catch (JSONException e) {
                e.printStackTrace();
                getPlatformCallBack().onPayFail(StringDecoder.decode("5rig6YGT5pSv5LuY5Y+C5pWw6Kej5p6Q5aSx6LSl"));
                return;
            }
        }else {//渠道支付参数为空
            getPlatformCallBack().onPayFail(StringDecoder.decode("5rig6YGT5pSv5LuY5Y+C5pWw6I635Y+W5Li656m6Lg=="));
            return;
        }

        SDKParams sdkParams = new SDKParams();
        sdkParams.put(StringDecoder.decode("YW1vdW50"), amount);// 支付金额
        sdkParams.put(StringDecoder.decode("Y3BPcmRlcklk"), cpOrderId);// 支付的订单号
        sdkParams.put(StringDecoder.decode("YWNjb3VudElk"), accountId);// 账号id
        sdkParams.put(StringDecoder.decode("c2lnblR5cGU="), signType);// 签名类型
        sdkParams.put(StringDecoder.decode("c2lnbg=="), sign);// 签名

        params = StringDecoder.decode("VUPmj5DkuqTmlK/ku5jnmoTlj4LmlbA6");
        sendLog(params + sdkParams.toString());

        try {
            UCGameSdk.defaultSdk().pay((Activity) mContext, sdkParams);
        } catch (IllegalArgumentException e) {// 参数异常
            getPlatformCallBack().onPayFail(StringDecoder.decode("VUPosIPnlKhwYXnmlrnms5Xml7bvvIzkvKDlhaXlj4LmlbDplJnor6/lvILluLjlpITnkIY="));
        } catch (AliNotInitException e) {// 未调用init或init没有完成
            e.printStackTrace();
            getPlatformCallBack().onPayFail(StringDecoder.decode("VUPosIPnlKhwYXnmlrnms5Xml7bvvIzmnKrliJ3lp4vljJbmiJbmraPlnKjliJ3lp4vljJbml7bvvIzlvILluLjlpITnkIY="));
        } catch (AliLackActivityException e) {// 当前Activity为空
            e.printStackTrace();
            getPlatformCallBack().onPayFail(StringDecoder.decode("VUPosIPnlKhwYXnmlrnms5Xml7bvvIxhY3Rpdml0eeS4uuepuu+8jOW8guW4uOWkhOeQhg=="));
        }
    }
    private void detailExitGame(){
        runOnUiThread(mContext, new Runnable() {
            @Override
            public void run() {
                try {
                    /*
                     * @ param activity     当前 Activity 上下文
                     * @ param callback     游戏退出时回调接口
                     */
                    UCGameSdk.defaultSdk().exit((Activity) mContext, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    private void detailRoleCreate(HashMap<String, String> mParams){
        ucSdkSubmitExtendData(mParams);
    }
    private void detailRoleEnterGame(HashMap<String, String> mParams){
        ucSdkSubmitExtendData(mParams);
    }
    private void detailRoleUpgrade(HashMap<String, String> mParams){
        ucSdkSubmitExtendData(mParams);
    }

    /**
     * 调用 UC SDK 提交角色数据
     */
    private void ucSdkSubmitExtendData(HashMap<String, String> mParams) {
        try {

            String params = StringDecoder.decode("VUPmj5DkuqTop5LoibLvvJo=");
            sendLog(params + mParams.toString());

            String roleId = mParams.get(MsdkConstant.SUBMIT_ROLE_ID);
            String roleLevel = mParams.get(MsdkConstant.SUBMIT_ROLE_LEVEL);
            String roleName = mParams.get(MsdkConstant.SUBMIT_ROLE_NAME);
            String roleCreateTime = mParams.get(MsdkConstant.SUBMIT_TIME_CREATE);
            String zoneId = mParams.get(MsdkConstant.SUBMIT_SERVER_ID);
            String zoneName = mParams.get(MsdkConstant.SUBMIT_SERVER_NAME);

            roleCreateTime = TextUtils.isEmpty(roleCreateTime) ? StringDecoder.decode("LTE=") : roleCreateTime;

            SDKParams sdkParams = new SDKParams();
            sdkParams.put(StringDecoder.decode("cm9sZUlk"), roleId);// 角色Id
            sdkParams.put(StringDecoder.decode("cm9sZU5hbWU="), roleName);// 角色名称
            sdkParams.put(StringDecoder.decode("cm9sZUxldmVs"), Long.parseLong(roleLevel));// 角色等级
            sdkParams.put(StringDecoder.decode("cm9sZUNUaW1l"), Long.parseLong(roleCreateTime));// 用户角色创建时间
            sdkParams.put(StringDecoder.decode("em9uZUlk"), zoneId);// 游戏区ID
            sdkParams.put(StringDecoder.decode("em9uZU5hbWU="), zoneName);// 游戏区名字

            params = StringDecoder.decode("VUPnmoTmj5DkuqTop5LoibLnmoTlj4LmlbDvvJo=");
            sendLog(params + sdkParams.toString());

            UCGameSdk.defaultSdk().submitRoleData((Activity) mContext, sdkParams);
        } catch (Exception e) {
            e.printStackTrace();
            sendLog(StringDecoder.decode("VUPmj5DkuqTop5LoibLlpLHotKU="));
        }
    }

    /**
     * UC游戏SDK事件回调
     */
    public SDKEventReceiver receiver = new SDKEventReceiver() {

        @Subscribe(event = 1)
        private void onInitSucc(){
            sendLog(StringDecoder.decode("VUNfU0RLOuWIneWni+WMluaIkOWKnw=="));
            getPlatformCallBack().onInitSuccess();

            //调试模式下重新拉起启动页
            if(getPlatformConfig().getDebug() == 1) {
                sendLog(StringDecoder.decode("VUNfU0RLOmRlYnVnLOeJueauiuaDheWGtemHjeWQr+a4uOaIjw=="));
                Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                mContext.startActivity(intent);
            }
        }
        @Subscribe(event = 2)
        private void onInitFailed(String msg){
            sendLog(StringDecoder.decode("VUNfU0RLOuWIneWni+WMluWksei0pTo=") + msg);
            getPlatformCallBack().onInitFail(msg);
        }

        @Subscribe(event = 4)
        private void onLoginSucc(String sid){
            postEventPlatformLoginSuccess();
            isUCLoginSuccess = true;
            HashMap<String,String> sdkMap = new HashMap<String, String>();
            sdkMap.put(StringDecoder.decode("c2lk"),sid);
            MReqPublic.mLogin(mContext, PlatformManager.mapToJson(sdkMap), new HttpCallBack() {
                @Override
                public void onSuccess(String result) {
                    mLoginSuccess(result, new MLoginCallback() {
                        @Override
                        public void onSuccess(Bundle bundle) {
                            // 只记录键名，不把登录凭证写入日志
                            sendLog(StringDecoder.decode("VUPnmbvlvZXmiJDlip/vvJo=") + bundle.keySet().toString());
                            Bundle loginBundle = new Bundle();
                            loginBundle.putString(StringDecoder.decode("dG9rZW4="), bundle.getString(StringDecoder.decode("dG9rZW4=")));
                            handleLoginAndSwitchCallbackBundle(isPlatformSwitch,loginBundle);
                        }

                        @Override
                        public void onSwitch() {
                        }

                        @Override
                        public void onFail(String msg) {
                            handleLoginAndSwitchCallbackFail(isPlatformSwitch, msg);
                        }
                    });
                }
                @Override
                public void onFail(int code, String err_msg) {
                    handleLoginAndSwitchCallbackFail(isPlatformSwitch, err_msg);
                }
            },false);
        }

        @Subscribe(event = 5)
        private void onLoginFailed(String msg){
            sendLog(StringDecoder.decode("b25Mb2dpbkZhaWxlZCBkZXNjID0g") + msg);
            if (isUCLoginSuccess) {
                isUCLoginSuccess = false;
            }else {
                handleLoginAndSwitchCallbackFail(isPlatformSwitch, msg);
            }
        }

        @Subscribe(event = 23)
        private void onAccountSwitchRequest(String msg){
            isUCLoginSuccess = false;
            getPlatformCallBack().onLogoutSuccess();
        }

        @Subscribe(event = 7)
        private void onCreateOrderSucc(OrderInfo orderInfo){
            if (orderInfo != null) {
                isUCPaySuccess = true;
                String orderId = orderInfo.getOrderId();
                float orderAmount = orderInfo.getOrderAmount();
                int payWay = orderInfo.getPayWay();
                String payWayName = orderInfo.getPayWayName();
                sendLog(StringDecoder.decode("VUPmlK/ku5jmiJDlip/vvJo=") + orderId + StringDecoder.decode("LA==")
                        + orderAmount + StringDecoder.decode("LA==")
                        + payWay + StringDecoder.decode("LA==")
                        + payWayName );
            }else {
                getPlatformCallBack().onPayFail(StringDecoder.decode("VUMg5pSv5LuY5pWw5o2u5Li656m6"));
            }
        }

        @Subscribe(event = 8)
        private void onPayUserExit(OrderInfo orderInfo){
            sendLog(StringDecoder.decode("IOeUqOaIt+mAgOWHuuWFheWAvOeVjOmdouOAgg=="));
            if (isUCPaySuccess) {
                isUCPaySuccess = false;
            }else {
                getPlatformCallBack().onPayFail(MsdkConstant.CALLBACK_PAY_CANCEL);
            }
        }

        @Subscribe(event = 13)
        private void onLogoutSucc(){
            getPlatformCallBack().onLogoutSuccess();
        }

        @Subscribe(event = 14)
        private void onLogoutFailed(){
            getPlatformCallBack().onLogoutFail(StringDecoder.decode("bG9nb3V0IGZhaWxlZA=="));
        }

        @Subscribe(event = 15)
        private void onExit(String msg) {
            ((Activity) mContext).finish();
            getPlatformCallBack().onExitGameSuccess();
        }

        @Subscribe(event = 16)
        private void onExitCanceled(String msg) {
            getPlatformCallBack().onExitGameFail();
        }
    };

}
