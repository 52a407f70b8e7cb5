package com.common.sdk.confuse.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.common.sdk.framework.http.HttpCallBack;
import com.common.sdk.framework.interfaces.ResultCallback2;
import com.common.sdk.framework.interfaces.SdkResultCallback;
import com.common.sdk.framework.utils.JsonUtil;
import com.common.sdk.m.confuse.account.Account;
import com.common.sdk.m.confuse.account.AccountStore;
import com.common.sdk.m.confuse.cipher.CipherHelper;
import com.common.sdk.m.confuse.floatmenu.FloatBallManager;
import com.common.sdk.confuse.login.HeartbeatManager;
import com.common.sdk.m.confuse.prefs.PrefsStore;
import com.common.sdk.m.confuse.prefs.SdkPrefs;
import com.common.sdk.confuse.settings.UserSettings;
import com.common.sdk.confuse.util.Logger;
import com.common.sdk.confuse.util.WebLauncher;
import com.common.sdk.app.http.MReqPublic;
import com.common.sdk.m.utils.MCommonUtil;
import com.common.sdk.m.utils.MViewUtil;
import com.common.sdk.open.utils.StringDecoder;
import com.common.sdk.auth.app.login.AutoLoginSuccessDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginManager {

    public Context context;

    public final int PARSE_ERROR_CODE = 100100;
    public final int INIT_ERROR_CODE = 100101;
    public final int LOGIN_ERROR_CODE = 100102;
    public static final String PARSE_ERROR_MSG = StringDecoder.decode("5pWw5o2u6Kej5p6Q6ZSZ6K+v");
    public final String initFailMessage = StringDecoder.decode("5bmz5Y+w5Yid5aeL5YyW5pWw5o2u6Kej5p6Q5aSx6LSl");
    public final String updateFailMessage = StringDecoder.decode("5pu05paw5o2i6IKk6LWE5rqQ5pWw5o2u6Kej5p6Q5aSx6LSl");
    public final String loginFailMessage = StringDecoder.decode("55m75b2V5pe25pWw5o2u6Kej5p6Q5aSx6LSl");


    public LoginManager(Context context) {
        this.context = context;
    }

    /**
     * 注册和登录都走这个接口的返回
     */

    public  void login (String response,String username,Boolean ispone,boolean isToken, SdkResultCallback callback) {
        processLoginResponse(response, StringDecoder.decode(""),username,ispone,isToken,callback);
    }

    public void checkResponseCode(String response, HttpCallBack httpCallBack) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt(StringDecoder.decode("Y29kZQ=="));
            if (code == 200) {
                httpCallBack.onSuccess(response);
            } else {
                String message = jsonObject.getString(StringDecoder.decode("bXNn"));
                httpCallBack.onFail(code, message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // 即使解析数据出错，也要以callback的方式回调给业务层
            httpCallBack.onFail(PARSE_ERROR_CODE, PARSE_ERROR_MSG);
        }
    }

    public void processLoginResponse(String response, String mobile,String username,Boolean ispone,boolean isToken, SdkResultCallback callback) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject data = JsonUtil.getJSONObjectSafe(jsonObject, StringDecoder.decode("ZGF0YQ=="));
            String encryptedUInfo = JsonUtil.getStringSafe(data, StringDecoder.decode("dWluZm8="));
            String userInfo = CipherHelper.decryptWithGameKey(this.context, encryptedUInfo);
            JSONObject uiObj = new JSONObject(userInfo);
            String uName = JsonUtil.getStringSafe(uiObj, StringDecoder.decode("dW5hbWU="));
            String displayName = uiObj.optString(StringDecoder.decode("dm5hbWU="), uiObj.optString(StringDecoder.decode("dW5hbWU=")));
            try {
                if (!TextUtils.isEmpty(mobile)
                        && !TextUtils.isEmpty(uName)
                        && !mobile.equals(uName)
                        && uiObj.has(StringDecoder.decode("YmluZF9pbmZv"))) {
                    JSONObject bObj = JsonUtil.getJSONObjectSafe(uiObj, StringDecoder.decode("YmluZF9pbmZv"));
                    String storedMobile = JsonUtil.getStringSafe(bObj, StringDecoder.decode("bW9iaWxl"));
                    if (mobile.equals(storedMobile)) {
                        displayName = mobile;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            String userId = JsonUtil.getStringSafe(uiObj, StringDecoder.decode("dWlk"));
            SdkPrefs.setUserId(this.context, userId);
            SdkPrefs.setUserName(this.context, uName);
            if(!isToken){
                SdkPrefs.setUserVname(this.context, displayName);
            }
            MCommonUtil.checkLogStatus(context);
            try {
                boolean isReg = data.optBoolean(StringDecoder.decode("aXNfcmVn"));
                if (isReg) {
                    MCommonUtil.recordRegister(context);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // password存数据
            if (!TextUtils.isEmpty(username)) {
                SdkPrefs.setUserPassword(this.context, username);
            } else if (!TextUtils.isEmpty(JsonUtil.getStringSafe(uiObj, StringDecoder.decode("cHdk")))) {
                SdkPrefs.setUserPassword(this.context, JsonUtil.getStringSafe(uiObj, StringDecoder.decode("cHdk")));
            }

            if(StringDecoder.decode("dmlzaXRvcg==").equals(data.optString(StringDecoder.decode("bG9naW5UeXBl")))) {
                UserSettings.setPhoneQuickLogin(context,false);
                UserSettings.setWechatLogin(context,false);
                UserSettings.setVisitor(context,true);

                SdkPrefs.setUserPassword(this.context, StringDecoder.decode(""));

                try {
                    if (data.has(StringDecoder.decode("ZXh0cmFJbmZv"))) {
                        JSONObject extra = data.optJSONObject(StringDecoder.decode("ZXh0cmFJbmZv"));
                        boolean enterGame = extra.optBoolean(StringDecoder.decode("ZW50ZXJfZ2FtZQ=="), true);
                        String enterGameMsg = extra.optString(StringDecoder.decode("bXNn"));
                        if (!enterGame) {
                            MViewUtil.showTips(context, enterGameMsg, new LoginResultCallback(this, callback));
                            return;
                        }

                        HeartbeatManager.handleHeartbeatConfig(context, extra);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }else if(StringDecoder.decode("d2VjaGF0").equals(data.optString(StringDecoder.decode("bG9naW5UeXBl")))) {
                UserSettings.setPhoneQuickLogin(context,false);
                UserSettings.setWechatLogin(context,true);
                UserSettings.setVisitor(context,false);

                String mUId = JsonUtil.getStringSafe(uiObj, StringDecoder.decode("dWlk"));
                String nickname = JsonUtil.getStringSafe(data, StringDecoder.decode("bmlja25hbWU="));
                String headUrl = JsonUtil.getStringSafe(data, StringDecoder.decode("aGVhZHVybA=="));
                String token = JsonUtil.getStringSafe(data, StringDecoder.decode("YWNjZXNzX3Rva2Vu"));
                if (!TextUtils.isEmpty(nickname)) {
                    PrefsStore.setStringData(context, StringDecoder.decode("bmlja25hbWU="), nickname);
                }
                if (!TextUtils.isEmpty(headUrl)) {
                    PrefsStore.setStringData(context, StringDecoder.decode("aGVhZHVybA=="), headUrl);
                }

                SdkPrefs.setUserPassword(this.context, StringDecoder.decode(""));

            }else if(ispone){
                UserSettings.setPhoneQuickLogin(context,true);
                UserSettings.setWechatLogin(context,false);
                UserSettings.setVisitor(context,false);

                String mobile1 = JsonUtil.getStringSafe(JsonUtil.getJSONObjectSafe(uiObj,StringDecoder.decode("YmluZF9pbmZv")),StringDecoder.decode("bW9iaWxl"));
                SdkPrefs.setPhoneNumber(context, mobile1);
                SdkPrefs.setUserVname(this.context, mobile1);
                SdkPrefs.setUserPassword(this.context, StringDecoder.decode(""));
                String token = JsonUtil.getStringSafe(data, StringDecoder.decode("YWNjZXNzX3Rva2Vu"));
                PrefsStore.setStringData(context, mobile1, token);

            }else{
                UserSettings.setPhoneQuickLogin(context,false);
                UserSettings.setWechatLogin(context,false);
                UserSettings.setVisitor(context,false);
            }

            String token = JsonUtil.getStringSafe(data, StringDecoder.decode("YWNjZXNzX3Rva2Vu"));
            SdkPrefs.setUserToken(this.context, token);

            finishLogin(ispone, isToken, callback, data, jsonObject);

        } catch (Exception e) {
            e.printStackTrace();

            callback.onFail(StringDecoder.decode("55m75b2V5pe25pWw5o2u6Kej5p6Q5aSx6LSl"));
            try {
                Bundle loginData = new Bundle();
                loginData.putString(StringDecoder.decode("cmVzdWx0"), response);
                loginData.putString(StringDecoder.decode("dW5hbWU="), SdkPrefs.getUserName(context));
                loginData.putString(StringDecoder.decode("bG9nX3Zlcg=="), StringDecoder.decode("MS4x"));
                loginData.putString(StringDecoder.decode("ZXJyb3I="), e.getMessage());
                MReqPublic.report2Server(this.context, StringDecoder.decode("c2RrX3JlZ19lcnJvcg=="), loginData);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    private void finishLogin(Boolean ispone,boolean isToker,SdkResultCallback callback, JSONObject data, JSONObject jsonObject) throws JSONException {
        JSONObject floatBallData = data.optJSONObject(StringDecoder.decode("ZmxvYXRfYmFsbA=="));
        FloatBallManager.getInstance((Activity) this.context).setConfig(floatBallData);

        if (UserSettings.isVisitor(context)) {
            Logger.info(StringDecoder.decode("5ri45a6i55m75b2V5LiN5L+d5a2Y6LSm5Y+35L+h5oGv"));
        } else if(UserSettings.isWechatLogin(context)){
            Logger.info(StringDecoder.decode("5b6u5L+h55m75b2V5LiN5L+d5a2Y6LSm5Y+35L+h5oGv"));
        } else  if(isToker){
            Logger.info(StringDecoder.decode("dG9rZW7oh6rliqjnmbvlvZUg5LiN5L+d5a2Y6LSm5Y+35L+h5oGv"));
        } else if(UserSettings.isPhoneQuickLogin(context)){
            Account account = new Account();
            account.setUserName(SdkPrefs.getUserName(this.context));
            account.setDisplayName(SdkPrefs.getPhoneNumber(this.context));
            account.setPassword(StringDecoder.decode(""));
            new AccountStore(context).save(context, account);
            Logger.debug(StringDecoder.decode("W+S/neWtmOW4kOWPt10=") + account.toString());

        }else  {
            Account account = new Account();
            account.setUserName(SdkPrefs.getUserName(this.context));
            account.setDisplayName(SdkPrefs.getUserVname(this.context));
            account.setPassword(SdkPrefs.getUserPassword(this.context));
            new AccountStore(context).save(context, account);
            Logger.debug(StringDecoder.decode("W+S/neWtmOW4kOWPt10=") + account.toString());

        }


        if (data.has(StringDecoder.decode("ZGlhbG9n"))) {
            JSONObject dialog = JsonUtil.getJSONObjectSafe(data, StringDecoder.decode("ZGlhbG9n"));
            if (dialog != null) {
                int state = dialog.optInt(StringDecoder.decode("c3RhdGU="));
                if (state == 1) {
                    String pushUrl = JsonUtil.getStringSafe(dialog, StringDecoder.decode("dXJs"));
                    String back = JsonUtil.getStringSafe(dialog, StringDecoder.decode("YmFjaw=="));
                    boolean enableBackPress =!StringDecoder.decode("Mg==").equals(back);
                    WebLauncher.showWebDialog(context, pushUrl, enableBackPress, true, null);
                }
            }
        }


        if (callback != null) {
            Bundle initData = new Bundle();

            String userId = SdkPrefs.getUserId(this.context);

            initData.putString(StringDecoder.decode("dWlk"), userId);
            initData.putString(StringDecoder.decode("dW5hbWU="), SdkPrefs.getUserName(this.context));
            initData.putString(StringDecoder.decode("dm5hbWU="), SdkPrefs.getUserVname(this.context));
            String token = SdkPrefs.getUserToken(this.context);
            initData.putString(StringDecoder.decode("dG9rZW4="), token);

            if (data.has(StringDecoder.decode("aXNfcmVn"))) {
                boolean registed = JsonUtil.getBooleanSafe(data, StringDecoder.decode("aXNfcmVn"));
                initData.putBoolean(StringDecoder.decode("aXNfcmVn"), registed);
            } else {
                initData.putBoolean(StringDecoder.decode("aXNfcmVn"), false);
            }


            if (data.has(StringDecoder.decode("bG9naW5UeXBl"))) {
                initData.putString(StringDecoder.decode("bG9naW5UeXBl"), JsonUtil.getStringSafe(data, StringDecoder.decode("bG9naW5UeXBl")));
            } else {
                if(ispone){
                    initData.putString(StringDecoder.decode("bG9naW5UeXBl"), StringDecoder.decode("cGhvbmU="));
                } else {
                    initData.putString(StringDecoder.decode("bG9naW5UeXBl"), StringDecoder.decode("YWNjb3VudA=="));
                }

            }

            if(StringDecoder.decode("d2VjaGF0").equals(initData.getString(StringDecoder.decode("bG9naW5UeXBl"), StringDecoder.decode("")))) {
                String mUid = SdkPrefs.getUserId(this.context);
                String nickname = PrefsStore.getStringData(context, mUid + StringDecoder.decode("bmlja25hbWU="),StringDecoder.decode(""));
                String headUrl = PrefsStore.getStringData(context, mUid + StringDecoder.decode("aGVhZHVybA=="),StringDecoder.decode(""));
                initData.putString(StringDecoder.decode("bmlja25hbWU="), nickname);
                initData.putString(StringDecoder.decode("aGVhZHVybA=="), headUrl);
            }

            callback.onSuccess(initData);

            showWelcomeDialog(context);
        }
    }


    private void showWelcomeDialog(Context context) {
        AutoLoginSuccessDialog autoLoginSuccessDialog = new AutoLoginSuccessDialog(context);
        autoLoginSuccessDialog.show();
        autoLoginSuccessDialog.setName(SdkPrefs.getUserVname(context));

    }

    public void parseUsername(String response, SdkResultCallback sdkResultCallback) {
        String result = StringDecoder.decode("");
        try {
            JSONObject jsonObj = new JSONObject(response);
            JSONObject data = JsonUtil.getJSONObjectSafe(jsonObj, StringDecoder.decode("ZGF0YQ=="));
            if (sdkResultCallback != null) {
                Bundle initData = new Bundle();
                String uName = data.getString(StringDecoder.decode("dW5hbWU="));
                initData.putString(StringDecoder.decode("dW5hbWU="), uName);
                sdkResultCallback.onSuccess(initData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            sdkResultCallback.onFail(StringDecoder.decode("6I635Y+W55So5oi35ZCN5pe25Y+R55Sf6ZSZ6K+v"));
        }
    }




    public void handleInit(String response, HttpCallBack httpCallBack) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            RemoteConfig.parseConfig(jsonObject);
            httpCallBack.onSuccess(StringDecoder.decode("6Ieq6JClU0RL5Yid5aeL5YyW5a6M5oiQ"));
        } catch (Exception e) {
            e.printStackTrace();
            httpCallBack.onFail(INIT_ERROR_CODE, initFailMessage);
        }
    }

    public void parsePhone(String response, ResultCallback2 sdkResultCallback) {
        try {
            JSONObject jsonObj = new JSONObject(response);
            JSONObject data = JsonUtil.getJSONObjectSafe(jsonObj, StringDecoder.decode("ZGF0YQ=="));
            String mobilePhone = JsonUtil.getStringSafe(data, StringDecoder.decode("bW9iaWxl"));
            if (TextUtils.isEmpty(mobilePhone)) {
                sdkResultCallback.onFail(StringDecoder.decode("6K+l5biQ5Y+35rKh5pyJ57uR5a6a5L+h5oGv77yM6K+36L6T5YWl5bey57uR5a6a5omL5py65Y+355qE5biQ5Y+3"));
            } else {
                if (sdkResultCallback != null) {
                    Bundle initData = new Bundle();
                    initData.putString(StringDecoder.decode("bW9iaWxl"), mobilePhone);
                    sdkResultCallback.onSuccess(initData);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            sdkResultCallback.onFail(StringDecoder.decode("6I635Y+W57uR5a6a5L+h5oGv5pe277yM5pWw5o2u6Kej5p6Q5aSx6LSl"));
        }
    }
}
