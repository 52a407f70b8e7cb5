package com.common.sdk.platform.controller;

import com.common.sdk.framework.http.HttpCallBack;
import com.common.sdk.open.utils.OUtils;
import com.common.sdk.open.utils.SpUtils;
import com.common.sdk.open.utils.StringDecoder;

import org.json.JSONObject;

/**
 * 订单查询回调
 */
class OrderQueryCallback implements HttpCallBack {

    final JSONObject order;
    final OrderQueryManager manager;

    OrderQueryCallback(OrderQueryManager manager, JSONObject order) {
        this.manager = manager;
        this.order = order;
    }

    @Override
    public void onFail(int code, String msg) {
        OUtils.log(StringDecoder.decode("T3JkZXJRdWVyeU1hbmFnZXItY29kZSA9IA==") + code + StringDecoder.decode("IGVycm9yTXNnID0g") + msg);
    }

    @Override
    public void onSuccess(String content) {
        try {
            OUtils.log(StringDecoder.decode("T3JkZXJRdWVyeU1hbmFnZXIt") + this.order.optString(StringDecoder.decode("b3JkZXJfbm9fbQ==")) + StringDecoder.decode("IGNvbnRlbnQgPSA=") + content);
        } catch (Exception exc) {
            exc.printStackTrace();
        }

        try {
            JSONObject obj = new JSONObject(content);
            if (obj.optInt(StringDecoder.decode("Y29kZQ==")) == 200) {
                JSONObject data = obj.optJSONObject(StringDecoder.decode("ZGF0YQ=="));
                if (data != null && data.optInt(StringDecoder.decode("cGxheQ==")) == 1) {
                    this.manager.notifyPaySuccess(this.order.optString(StringDecoder.decode("b3JkZXJfbm9fbQ==")));
                }
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }

        try {
            long payTime = this.order.optLong(StringDecoder.decode("cGF5VGltZQ=="), 0);
            if (System.currentTimeMillis() - payTime > this.manager.orderTimeout) {
                SpUtils.remove(this.manager.activity, this.manager.spName, this.order.optString(StringDecoder.decode("b3JkZXJfbm9fbQ==")));
                OUtils.log(StringDecoder.decode("T3JkZXJRdWVyeU1hbmFnZXItb3JkZXIgdGltZW91dCwgcmVtb3ZlIA==") + this.order.toString());
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }
};
