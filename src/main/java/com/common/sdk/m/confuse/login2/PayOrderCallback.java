package com.common.sdk.m.confuse.login2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.common.sdk.framework.http.HttpCallBack;
import com.common.sdk.framework.interfaces.SdkResultCallback;
import com.common.sdk.framework.pay.PayInfoBean;
import com.common.sdk.confuse.api.RemoteConfig;
import com.common.sdk.confuse.login.AuthHelper;
import com.common.sdk.platform.controller.OrderQueryManager;
import com.common.sdk.open.utils.StringDecoder;

import org.json.JSONObject;

/**
 * 下单结果回调 - 下单成功后展示支付页面
 */
class PayOrderCallback implements HttpCallBack {
    final SdkImpl loginSdk;
    final SdkResultCallback callback;
    final Context context;
    final PayInfoBean payInfo;

    PayOrderCallback(SdkImpl loginSdk, SdkResultCallback callback, Context context, PayInfoBean payInfo) {
        this.loginSdk = loginSdk;
        this.callback = callback;
        this.context = context;
        this.payInfo = payInfo;
    }

    @Override
    public void onFail(int code, String msg) {
        callback.onFail(msg);
    }

    @Override
    public void onSuccess(String response) {
        try {
            // 解析下单响应
            JSONObject resp = new JSONObject(response);
            int code = resp.optInt(StringDecoder.decode("Y29kZQ=="));
            String msg = resp.optString(StringDecoder.decode("bXNn"));
            if (code != 200) {
                callback.onFail(msg);
                return;
            }
            JSONObject data = resp.optJSONObject(StringDecoder.decode("ZGF0YQ=="));

            // AuthHelper 接管处理时返回 true，此处结束
            if (AuthHelper.handleAuthConfig(context, data, new PayRetryCallback(this))) return;

            // 解析下单返回字段
            String orderNo = data.optString(StringDecoder.decode("bXlfb3JkZXJfbm8="), StringDecoder.decode(""));
            String payUrlB64 = data.optString(StringDecoder.decode("c3RhdHVz"), StringDecoder.decode(""));
            String orderExt = data.optString(StringDecoder.decode("bV9leHQ="), StringDecoder.decode(""));
            // Base64 解码得到支付页面地址，为空时使用默认地址
            String payUrl = new String(Base64.decode(payUrlB64.getBytes(), Base64.DEFAULT));
            if (TextUtils.isEmpty(payUrl)) {
                payUrl = RemoteConfig.playUrl;
            }
            PayInfoBean orderInfo = new PayInfoBean();
            PayInfoBean.copyFrom(orderInfo, payInfo);
            orderInfo.setOrderNoM(orderNo);
            orderInfo.setOrderExtM(orderExt);
            OrderQueryManager.getInstance().saveOrder(orderInfo);
            loginSdk.showPayDialog(context, payUrl, orderInfo, callback);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFail(StringDecoder.decode("5pWw5o2u6Kej5p6Q6ZSZ6K+v"));
        }
    }
}
