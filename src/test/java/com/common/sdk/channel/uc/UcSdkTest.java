package com.common.sdk.channel.uc;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;

import com.common.sdk.m.CommonSdkCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UcSdkTest {

    @Test
    public void payWithPartnerDataMissingAFieldOrEmptyFailsBeforeUc() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> payFails = new ArrayList<String>();
        UcSdk uc = new UcSdk();
        uc.setPlatformCallBack(new CommonSdkCallback() {
            public void onInitSuccess() {}
            public void onInitFail(String msg) {}
            public void onLoginSuccess(Bundle extra) {}
            public void onLoginFail(String msg) {}
            public void onPaySuccess(Bundle extra) {}
            public void onPayFail(String msg) { payFails.add(msg); }
            public void onExitGameFail() {}
            public void onExitGameSuccess() {}
            public void onLogoutSuccess() {}
            public void onLogoutFail(String msg) {}
            public void onUserSwitchSuccess(Bundle extra) {}
            public void onUserSwitchFail(String msg) {}
        });
        uc.mUserPay(act, pay("{\"cpOrderId\":\"o1\",\"amount\":\"6.00\",\"accountId\":\"a1\",\"signType\":\"MD5\"}"));
        uc.mUserPay(act, pay(""));
        uc.mUserPay(act, pay("not json"));
        assertEquals(Arrays.asList("渠道支付参数解析失败", "渠道支付参数获取为空.", "渠道支付参数解析失败"), payFails);
    }

    static HashMap<String, String> pay(String partnerData) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("money", "6");
        params.put("order_cch_data", partnerData);
        return params;
    }
}
