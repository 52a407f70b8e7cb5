package com.common.sdk.s.core.interfaces;

import android.content.Context;

import com.common.sdk.framework.interfaces.ResultCallback;
import com.common.sdk.framework.interfaces.SdkResultCallback;
import com.common.sdk.framework.pay.PayInfoBean;

import java.util.HashMap;

public interface SdkInterface {

    public void init(Context context, final String appId, final ResultCallback initCallback);

    public void userLogin(Context context, SdkResultCallback loginCallback);

    public void userLogout();

    public void userSwitch(Context context, SdkResultCallback switchCallback);

    public void userExit(Context context, SdkResultCallback exitCallback);

    public void userPay(Context context, PayInfoBean payInfoBean, SdkResultCallback payCallback);

    public void setUserLogoutCallback(SdkResultCallback callback);

    public void setUserSwitchCallback(SdkResultCallback switchCallback);

    public void submitRoleInfo(HashMap<String, String> gameRoleInfo);

    public void onResume();

    public void onPause();

    public void onStop();
}
