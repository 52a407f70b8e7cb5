package com.common.sdk.platform.controller;

import android.text.TextUtils;
import android.util.Base64;

import com.common.sdk.confuse.login.AuthHelper;
import com.common.sdk.framework.http.HttpCallBack;
import com.common.sdk.framework.pay.PayInfoBean;
import com.common.sdk.m.utils.SdkWebUtil;
import com.common.sdk.open.utils.StringDecoder;

import java.util.HashMap;

import org.json.JSONObject;

class PayOrderCallback implements HttpCallBack {
    final HashMap cInfo;
    final PlatformManager manager;

    PayOrderCallback(PlatformManager manager, HashMap hashMap) {
        this.manager = manager;
        this.cInfo = hashMap;
    }

    @Override // com.common.sdk.framework.http.HttpCallBack
    public void onSuccess(String res) {
        try {
            JSONObject jsonObject = new JSONObject(res);
            int code = jsonObject.optInt(StringDecoder.decode("Y29kZQ=="));
            String message = jsonObject.optString(StringDecoder.decode("bXNn"));
            if (code != 200) {
                this.manager.callback.onPayFail(message);
                return;
            }
            JSONObject json = jsonObject.optJSONObject(StringDecoder.decode("ZGF0YQ=="));
            if (json == null) {
                this.manager.callback.onPayFail(StringDecoder.decode("5pSv5LuY5pWw5o2u5Li656m6"));
            } else if (!AuthHelper.handleAuthConfig(this.manager.context, json, new PayRetryCallback(this))) {
                String order_no = json.optString(StringDecoder.decode("bXlfb3JkZXJfbm8="));
                String partner_data = json.optString(StringDecoder.decode("cGFydG5lcl9kYXRh"));
                String uri = json.optString(StringDecoder.decode("c3RhdHVz"));
                String url = StringDecoder.decode("");
                if (!TextUtils.isEmpty(uri)) {
                    url = new String(Base64.decode(uri.getBytes(), 0));
                }
                PayInfoBean payInfo = new PayInfoBean();
                payInfo.setMoney((String) this.cInfo.get(StringDecoder.decode("bW9uZXk=")));
                payInfo.setOrderNo((String) this.cInfo.get(StringDecoder.decode("b3JkZXJfbm8=")));
                payInfo.setOrderName((String) this.cInfo.get(StringDecoder.decode("b3JkZXJfbmFtZQ==")));
                payInfo.setOrderExt((String) this.cInfo.get(StringDecoder.decode("b3JkZXJfZXh0")));
                payInfo.setRoleId((String) this.cInfo.get(StringDecoder.decode("cm9sZV9pZA==")));
                payInfo.setRoleName((String) this.cInfo.get(StringDecoder.decode("cm9sZV9uYW1l")));
                payInfo.setRoleLevel((String) this.cInfo.get(StringDecoder.decode("cm9sZV9sZXZlbA==")));
                payInfo.setServerId((String) this.cInfo.get(StringDecoder.decode("c2VydmVyX2lk")));
                payInfo.setServerName((String) this.cInfo.get(StringDecoder.decode("c2VydmVyX25hbWU=")));
                payInfo.setOrderNoM(order_no);
                payInfo.setOrderExtM(StringDecoder.decode(""));
                OrderQueryManager.getInstance().saveOrder(payInfo);
                if (TextUtils.isEmpty(url)) {
                    this.cInfo.put(StringDecoder.decode("b3JkZXJfbm9fbQ=="), order_no);
                    this.cInfo.put(StringDecoder.decode("b3JkZXJfY2NoX2RhdGE="), partner_data);
                    this.manager.platformCore.mUserPay(this.manager.context, this.cInfo);
                } else {
                    SdkWebUtil.showPayDialog(this.manager.context, url, payInfo, new PaySdkCallback(this));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.manager.callback.onPayFail(StringDecoder.decode("5pWw5o2u6Kej5p6Q6ZSZ6K+v"));
        }
    }

    @Override // com.common.sdk.framework.http.HttpCallBack
    public void onFail(int errorCode, String msg) {
        this.manager.callback.onPayFail(msg);
    }
}
