package com.common.sdk.platform.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.common.sdk.framework.http.HttpManager;
import com.common.sdk.framework.http.HttpRequest;
import com.common.sdk.framework.pay.PayInfoBean;
import com.common.sdk.framework.utils.RequestParamsBuilder;
import com.common.sdk.m.CommonSdk;
import com.common.sdk.m.confuse.prefs.SdkPrefs;
import com.common.sdk.confuse.util.Logger;
import com.common.sdk.app.http.ApiConfig;
import com.common.sdk.app.http.MReqPublic;
import com.common.sdk.m.utils.SdkLog;
import com.common.sdk.open.utils.OUtils;
import com.common.sdk.open.utils.SpUtils;
import com.common.sdk.open.utils.StringDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * 订单状态轮询工具类  延迟30秒后查询订单状态
 */
public class OrderQueryManager {
    @SuppressLint("StaticFieldLeak")
    private static volatile OrderQueryManager instance;
    public static final String logTag = StringDecoder.decode("T3JkZXJRdWVyeU1hbmFnZXIt");
    Activity activity;
    String spName = StringDecoder.decode("Ymhfb3JkZXJfcXVlcnk=");
    private String successOrderKey = StringDecoder.decode("c3VjY2Vzc19vcmRlcl9ubw==");
    private int queryDelay = 30000;//延迟30秒后轮询  一次
    int orderTimeout = 7200000;//订单超时时间  120分钟
    private boolean initialized = false;
    private HttpManager httpClient;
    private Handler handler = new Handler(Looper.getMainLooper(), new OrderQueryHandlerCallback(this));

    private OrderQueryManager() {
    }

    private void scheduleOrderQuery(String orderID) {
        sendQueryMessage(orderID, this.queryDelay);
    }

    public static OrderQueryManager getInstance() {
        if (instance == null) {
            synchronized (OrderQueryManager.class) {
                if (instance == null) {
                    instance = new OrderQueryManager();
                }
            }
        }
        return instance;
    }

    public synchronized void saveSuccessOrderNo(String orderID) {
        SpUtils.put(this.activity, successOrderKey, orderID, orderID);
    }

    // 供同包的其他类触发对订单的服务端查询
    static void queryOrder(OrderQueryManager manager, JSONObject payData) {
        manager.queryOrderFromServer(payData);
    }

    public void processStoredOrders() {
        try {
            Map<String, ?> allKeys = SpUtils.getAll(this.activity, this.spName);
            if (allKeys == null) {
                OUtils.log(StringDecoder.decode("T3JkZXJRdWVyeU1hbmFnZXItbm8gbmVlZCBxdWVyeSBvcmRlcg=="));
                return;
            }
            OUtils.log(StringDecoder.decode("T3JkZXJRdWVyeU1hbmFnZXItb3JkZXIgcXVlcnkgc2l6ZSA9IA==") + allKeys.size());
            Iterator iterator = allKeys.keySet().iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    return;
                }
                String orderId = (String) iterator.next();
                try {
                    String payData = SpUtils.get(this.activity, this.spName, orderId, StringDecoder.decode(""));
                    if (TextUtils.isEmpty(payData)) {
                        OUtils.log(StringDecoder.decode("T3JkZXJRdWVyeU1hbmFnZXItcGF5RGF0YVN0cmluZyBpcyBlbXB0eSwgb3JkZXJObyA9IA==") + orderId);
                    } else {
                        JSONObject data = new JSONObject(payData);
                        OUtils.log(StringDecoder.decode("T3JkZXJRdWVyeU1hbmFnZXItcXVlcnkgb3JkZXIsIHBheURhdGEgPSA=") + payData);
                        queryOrderFromServer(data);
                    }
                } catch (Exception exc3) {
                    exc3.printStackTrace();
                }
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    public void resumeQueries() {
        processStoredOrders();
        this.handler.removeMessages(0);

        try {
            Map<String, ?> allKeys = SpUtils.getAll(this.activity, this.spName);
            if (allKeys != null) {
                OUtils.log(StringDecoder.decode("T3JkZXJRdWVyeU1hbmFnZXItb3JkZXIgcXVlcnkgc2l6ZSA9IA==") + allKeys.size());
                Iterator orderIds = allKeys.keySet().iterator();

                while (orderIds.hasNext()) {
                    String orderId = (String) orderIds.next();
                    scheduleOrderQuery(orderId);
                }
            } else {
                OUtils.log(StringDecoder.decode("T3JkZXJRdWVyeU1hbmFnZXItbm8gbmVlZCBxdWVyeSBvcmRlcg=="));
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    public synchronized void init(Activity context) {

        if (!this.initialized) {
            this.initialized = true;
        }


        String gameId = SdkPrefs.getGameId(context);
        String pid = SdkPrefs.getGamePid(context);
        this.spName = StringDecoder.decode("Ymhfb3JkZXJfcXVlcnlf") + gameId + StringDecoder.decode("Xw==") + pid;
        OUtils.log(StringDecoder.decode("T3JkZXJRdWVyeU1hbmFnZXItc3AgPSA=") + this.spName);
        this.activity = context;
        this.httpClient = new HttpManager(context);
        this.httpClient.setLogEnabled(Logger.debugEnabled || SdkLog.enabled);
        OUtils.log(StringDecoder.decode("T3JkZXJRdWVyeU1hbmFnZXItT3JkZXJRdWVyeU1hbmFnZXIgaW5pdA=="));
    }

    public synchronized void removeOrder(String orderNo) {
        try {
            if (!TextUtils.isEmpty(orderNo)) {
                SpUtils.remove(this.activity, this.spName, orderNo);
                OUtils.log(StringDecoder.decode("T3JkZXJRdWVyeU1hbmFnZXItcmVtb3ZlIHF1ZXJ5IG9yZGVyLCA=") + orderNo);
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    public synchronized boolean notifyPaySuccess(String orderNo) {
        try {
            if (isOrderSucceeded(orderNo)) {
                OUtils.log(StringDecoder.decode("T3JkZXJRdWVyeU1hbmFnZXItYWxyZWFkeSBzdWNjZXNzLCBvcmRlck5vTSA9IA==") + orderNo);
                return true;
            }
            String payDataString = SpUtils.get(this.activity, this.spName, orderNo, StringDecoder.decode(""));
            if (TextUtils.isEmpty(payDataString)) {
                OUtils.log(StringDecoder.decode("T3JkZXJRdWVyeU1hbmFnZXItcGF5RGF0YVN0cmluZyBpcyBlbXB0eSwgb3JkZXJObyA9IA==") + orderNo);
                return false;
            }


            OUtils.log(StringDecoder.decode("T3JkZXJRdWVyeU1hbmFnZXItb3JkZXIgcGxheSBzdWNjZXNzIHBheURhdGEgPSA=") + payDataString);
            JSONObject payData = new JSONObject(payDataString);

            PlatformLogCore delegate = CommonSdk.getInstance().delegate.getPlatformLog();

            try {
                MReqPublic.report2Server(this.activity, StringDecoder.decode("c2RrX3BheV9zdWNjZXNz"), new JSONObject(payDataString));
            } catch (Exception exc3) {
                exc3.printStackTrace();
            }

            try {
                if (delegate != null) {
                    Bundle data = new Bundle();
                    data.putString(StringDecoder.decode("bW9uZXk="), payData.optString(StringDecoder.decode("bW9uZXk="),StringDecoder.decode("")));
                    data.putString(StringDecoder.decode("b3JkZXJfbm9fbQ=="), payData.optString(StringDecoder.decode("b3JkZXJfbm9fbQ=="),StringDecoder.decode("")));
                    data.putString(StringDecoder.decode("b3JkZXJfbmFtZQ=="), payData.optString(StringDecoder.decode("b3JkZXJfbmFtZQ=="),StringDecoder.decode("")));
                    data.putString(StringDecoder.decode("cm9sZV9pZA=="), payData.optString(StringDecoder.decode("cm9sZV9pZA=="),StringDecoder.decode("")));
                    data.putString(StringDecoder.decode("cm9sZV9uYW1l"), payData.optString(StringDecoder.decode("cm9sZV9uYW1l"),StringDecoder.decode("")));
                    data.putString(StringDecoder.decode("cm9sZV9sZXZlbA=="), payData.optString(StringDecoder.decode("cm9sZV9sZXZlbA=="),StringDecoder.decode("")));
                    data.putString(StringDecoder.decode("c2VydmVyX2lk"), payData.optString(StringDecoder.decode("c2VydmVyX2lk"),StringDecoder.decode("")));
                    data.putString(StringDecoder.decode("c2VydmVyX25hbWU="), payData.optString(StringDecoder.decode("c2VydmVyX25hbWU="),StringDecoder.decode("")));
                    data.putString(StringDecoder.decode("cGF5VHlwZQ=="), payData.optString(StringDecoder.decode("cGF5VHlwZQ=="),StringDecoder.decode("MA==")));
                    data.putString(StringDecoder.decode("c3RhdGU="), StringDecoder.decode("c3VjY2Vzcw=="));
                    OUtils.log(StringDecoder.decode("T3JkZXJRdWVyeU1hbmFnZXItY2FsbGJhY2sgbG9nIHBheURhdGEgPSA=") + payData.toString());
                    delegate.LogPayFinish(data);
                    return true;
                }
            } catch (Exception exc4) {
                exc4.printStackTrace();
                return false;
            }
        } catch (Exception exc5) {
            exc5.printStackTrace();
            return false;
        }
        return false;
    }

    private void queryOrderFromServer(JSONObject payData) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put(StringDecoder.decode("cGlk"), SdkPrefs.getGamePid(this.activity));
            params.put(StringDecoder.decode("Z2lk"), SdkPrefs.getGameId(this.activity));

            params.put(StringDecoder.decode("YWNjZXNzX3Rva2Vu"), SdkPrefs.getUserToken(this.activity));
            String orderId = payData.optString(StringDecoder.decode("b3JkZXJfbm9fbQ=="));
            params.put(StringDecoder.decode("bXlfb3JkZXJfbm8="), orderId);
            params.put(StringDecoder.decode("dG0="), StringDecoder.decode("") + (System.currentTimeMillis() / 1000));
            HttpRequest request = new HttpRequest();
            request.setUrl(ApiConfig.orderQueryUrl);
            request.setParams(RequestParamsBuilder.signParams(this.activity, params));
            request.setShowDialog(false);
            this.httpClient.post2(request, new OrderQueryCallback(this, payData));
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    public void saveOrder(PayInfoBean payInfo) {
        try {
            if (TextUtils.isEmpty(payInfo.getOrderNoM())) {
                OUtils.log(StringDecoder.decode("T3JkZXJRdWVyeU1hbmFnZXItb3JkZXIgbm8gaXMgZW1wdHksIG9yZGVyID0g") + payInfo.toString());
                return;
            }
            JSONObject payData = new JSONObject();
            payData.put(StringDecoder.decode("bW9uZXk="), payInfo.getMoney());
            payData.put(StringDecoder.decode("b3JkZXJfbm9fbQ=="), payInfo.getOrderNoM());
            payData.put(StringDecoder.decode("b3JkZXJfbmFtZQ=="), payInfo.getOrderName());
            payData.put(StringDecoder.decode("cm9sZV9pZA=="), payInfo.getRoleId());
            payData.put(StringDecoder.decode("cm9sZV9uYW1l"), payInfo.getRoleName());
            payData.put(StringDecoder.decode("cm9sZV9sZXZlbA=="), payInfo.getRoleLevel());
            payData.put(StringDecoder.decode("c2VydmVyX2lk"), payInfo.getServerId());
            payData.put(StringDecoder.decode("c2VydmVyX25hbWU="), payInfo.getServerName());
            payData.put(StringDecoder.decode("cGF5VHlwZQ=="), StringDecoder.decode("MA=="));
            payData.put(StringDecoder.decode("cGF5VGltZQ=="), System.currentTimeMillis());

            SpUtils.put(this.activity, this.spName, payInfo.getOrderNoM(), payData.toString());
            scheduleOrderQuery(payInfo.getOrderNoM());
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    final void sendQueryMessage(String orderNo, int delayMillis) {
        try {
            Message msg = Message.obtain();
            msg.what = 0;
            msg.obj = orderNo;
            msg.arg1 = delayMillis;
            this.handler.sendMessageDelayed(msg, msg.arg1);
            OUtils.log(StringDecoder.decode("T3JkZXJRdWVyeU1hbmFnZXItZGVsYXkgcXVlcnkgb3JkZXIsIG9yZGVyTm9NID0g") + orderNo + StringDecoder.decode("IGRlbGF5TWlsbGlzID0g") + delayMillis);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    public synchronized boolean isOrderSucceeded(String orderNo) {
        return SpUtils.getSp(this.activity, this.successOrderKey).contains(orderNo);
    }
}
