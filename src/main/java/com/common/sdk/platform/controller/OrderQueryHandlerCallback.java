package com.common.sdk.platform.controller;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.common.sdk.open.utils.OUtils;
import com.common.sdk.open.utils.SpUtils;
import com.common.sdk.open.utils.StringDecoder;

import org.json.JSONObject;

class OrderQueryHandlerCallback implements Handler.Callback {
    final OrderQueryManager orderManager;

    OrderQueryHandlerCallback(OrderQueryManager orderQueryManager) {
        this.orderManager = orderQueryManager;
    }

    @Override
    public boolean handleMessage(Message message) {
        try {
            String str = SpUtils.get(this.orderManager.activity, this.orderManager.spName, (String) message.obj, StringDecoder.decode(""));
            if (TextUtils.isEmpty(str)) {
                OUtils.log(StringDecoder.decode("T3JkZXJRdWVyeU1hbmFnZXItcGF5RGF0YVN0cmluZyBpcyBlbXB0eSwgb3JkZXJObyA9IA==") + message.obj);
                return true;
            }
            JSONObject jSONObject = new JSONObject(str);
            OUtils.log(StringDecoder.decode("T3JkZXJRdWVyeU1hbmFnZXItcXVlcnkgb3JkZXIsIHBheURhdGEgPSA=") + str);
            OrderQueryManager.queryOrder(this.orderManager, jSONObject);
            long optLong = jSONObject.optLong(StringDecoder.decode("cGF5VGltZQ=="), 0L);
            // Keep polling with a doubled delay until the order is older than the timeout
            if (System.currentTimeMillis() - optLong <= this.orderManager.orderTimeout) {
                this.orderManager.sendQueryMessage((String) message.obj, message.arg1 * 2);
                return true;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }
}
