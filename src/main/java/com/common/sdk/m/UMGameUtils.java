package com.common.sdk.m;

import android.app.Activity;
import android.content.Context;

import com.common.sdk.open.interfaces.CommonCallback;
import com.common.sdk.open.utils.StringDecoder;
import com.common.sdk.open.utils.Constants;
import com.common.sdk.open.utils.OUtils;

import java.util.Map;

import org.json.JSONObject;

public class UMGameUtils {

    private static void sendCommand(Context context, String method, CommonCallback callback, Object... params) {
        try {
            JSONObject jsonObject = new JSONObject();
            if (null != params && params.length > 0) {
                // params 按 key, value 成对传入
                for (int i = 0; i < params.length; i += 2) {
                    try {
                        jsonObject.put((String) params[i], params[i + 1]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            jsonObject.put(StringDecoder.decode("bWV0aG9k"), method);
            jsonObject.put(StringDecoder.decode("bW9kdWxl"), StringDecoder.decode("dW1lbmc="));
            CommonSdk.getInstance().handle((Activity) context, jsonObject, callback);
        } catch (Exception e) {
            if (Constants.isDebug) e.printStackTrace();
            OUtils.callback(callback, 2, StringDecoder.decode("5Yqg6L296ZSZ6K+v"));
        }
    }

    /**
     * 记录自定义事件
     *
     * @param context      上下文
     * @param eventId      事件id
     * @param map          事件属性
     * @param numSunEvents 事件数值
     */
    public static void onEventValue(Context context, String eventId, Map<String, String> map, int numSunEvents) {
        sendCommand(context, StringDecoder.decode("b25FdmVudFZhbHVl"), null, StringDecoder.decode("ZXZlbnRJRA=="), eventId
                , StringDecoder.decode("bWFw"), map, StringDecoder.decode("ZHU="), numSunEvents);
    }


    /**
     * 记录自定义事件
     *
     * @param context 上下文
     * @param eventId 事件id
     */
    public static void onEvent(Context context, String eventId) {
        sendCommand(context, StringDecoder.decode("b25FdmVudA=="), null, StringDecoder.decode("ZXZlbnRJRA=="), eventId);
    }

    /**
     * 记录自定义事件
     *
     * @param context 上下文
     * @param eventId 事件id
     * @param label   事件内容
     */
    public static void onEvent(Context context, String eventId, String label) {
        sendCommand(context, StringDecoder.decode("b25FdmVudA=="), null, StringDecoder.decode("ZXZlbnRJRA=="), eventId, StringDecoder.decode("bGFiZWw="), label);
    }

    /**
     * 记录自定义事件
     *
     * @param context 上下文
     * @param eventId 事件id
     * @param map     事件属性
     */
    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        sendCommand(context, StringDecoder.decode("b25FdmVudA=="), null, StringDecoder.decode("ZXZlbnRJRA=="), eventId, StringDecoder.decode("bWFw"), map);
    }

    /**
     * 注册app存在周期内的公共属性
     *
     * @param context    上下文
     * @param properties 事件属性
     */
    public static void registerPreProperties(Context context, JSONObject properties) {
        sendCommand(context, StringDecoder.decode("cmVnaXN0ZXJQcmVQcm9wZXJ0aWVz"), null, StringDecoder.decode("cHJvcGVydGljcw=="), properties);
    }

    /**
     * 清除所有的app存在周期内的公共属性
     *
     * @param context 上下文
     */
    public static void clearPreProperties(Context context) {
        sendCommand(context, StringDecoder.decode("dW5yZWdpc3RlclByZVByb3BlcnR5"), null);
    }

    /**
     * 删除某个app存在周期内的公共属性
     *
     * @param context 上下文
     * @param property 事件属性
     */
    public static void unregisterPreProperty(Context context, String property) {
        sendCommand(context, StringDecoder.decode("dW5yZWdpc3RlclByZVByb3BlcnR5"), null, StringDecoder.decode("cHJvcGVydHk="), property);
    }

    /**
     * 设置session时长
     *
     * @param sessionContinueMillis session停留时长
     */
    public static void setSessionContinueMillis(Context context, long sessionContinueMillis) {
        sendCommand(context, StringDecoder.decode("c2V0U2Vzc2lvbkNvbnRpbnVlTWlsbGlz"), null, StringDecoder.decode("aW50ZXJ2YWw="), sessionContinueMillis);
    }

    /**
     * 开始某一关卡
     *
     * @param level 关卡编号
     */
    public static void startLevel(String level) {
        sendCommand(null, StringDecoder.decode("c3RhcnRMZXZlbA=="), null, StringDecoder.decode("bGV2ZWw="), level);
    }

    /**
     * 完成某一关卡
     *
     * @param level 关卡id
     */
    public static void finishLevel(String level) {
        sendCommand(null, StringDecoder.decode("ZmluaXNoTGV2ZWw="), null, StringDecoder.decode("bGV2ZWw="), level);
    }

    /**
     * 失败某一关卡
     *
     * @param level 关卡编号
     */
    public static void failLevel(String level) {
        sendCommand(null, StringDecoder.decode("ZmFpbExldmVs"), null, StringDecoder.decode("bGV2ZWw="), level);
    }

    /**
     * 付费统计，virtualCurrencyAmount表示用户使用虚拟币来进行的充值,currencyAmount 表示用户使用真实货币来进行的支付金额
     *
     * @param currencyAmount       真实消费数量
     * @param virtualCurrencyAmount 消费虚拟币数量
     * @param paymentType          来源渠道
     */
    public static void pay(double currencyAmount, double virtualCurrencyAmount, int paymentType) {
        sendCommand(null, StringDecoder.decode("cGF5"), null, StringDecoder.decode("bW9uZXk="), currencyAmount
                , StringDecoder.decode("Y29pbg=="), virtualCurrencyAmount, StringDecoder.decode("c291cmNl"), paymentType);
    }

    /**
     * 付费统计，currencyAmount 表示用户使用真实货币来进行的支付金额，同时记录购买的道具
     *
     * @param currencyAmount 真实消费数量
     * @param item           道具
     * @param number         数量
     * @param price          价格
     * @param paymentType    来源渠道
     */
    public static void pay(double currencyAmount, String item, int number, double price, int paymentType) {
        sendCommand(null, StringDecoder.decode("cGF5"), null, StringDecoder.decode("bW9uZXk="), currencyAmount
                , StringDecoder.decode("aXRlbQ=="), item
                , StringDecoder.decode("bnVtYmVy"), number
                , StringDecoder.decode("cHJpY2U="), price
                , StringDecoder.decode("c291cmNl"), paymentType);
    }

    /**
     * 购买，视为用户使用虚拟币来进行的游戏道具购买。
     * item 为商品名称，number 为购买数量，price 为商品单价
     *
     * @param item   道具
     * @param number 数量
     * @param price  价格
     */
    public static void buy(String item, int number, double price) {
        sendCommand(null, StringDecoder.decode("YnV5"), null, StringDecoder.decode("aXRlbQ=="), item
                , StringDecoder.decode("bnVtYmVy"), number, StringDecoder.decode("cHJpY2U="), price);
    }

    /**
     * 虚拟货币消耗
     * item 为用户消耗的道具名称，number 为消耗数量，price 为购买单价
     *
     * @param item   道具
     * @param number 数量
     * @param price  价格
     */
    public static void use(String item, int number, double price) {
        sendCommand(null, StringDecoder.decode("dXNl"), null, StringDecoder.decode("aXRlbQ=="), item,
                StringDecoder.decode("bnVtYmVy"), number, StringDecoder.decode("cHJpY2U="), price);
    }

    /**
     * 虚拟货币增加
     *
     * @param coin    获得币数量
     * @param trigger 触发原因id
     */
    public static void bonus(double coin, int trigger) {
        sendCommand(null, StringDecoder.decode("Ym9udXM="), null, StringDecoder.decode("Y29pbg=="), coin, StringDecoder.decode("dHJpZ2dlcg=="), trigger);
    }

    /**
     * 虚拟货币增加，item 为对应的道具，price 为单价
     *
     * @param item    道具
     * @param number  获得币数量
     * @param price   价格
     * @param trigger 触发原因id
     */
    public static void bonus(String item, int number, double price, int trigger) {
        sendCommand(null, StringDecoder.decode("Ym9udXM="), null, StringDecoder.decode("aXRlbQ=="), item, StringDecoder.decode("cHJpY2U="), (double)price, StringDecoder.decode("dHJpZ2dlcg=="), trigger);
    }

    /**
     * 现货交易，现实货币兑换为虚拟货币
     *
     * @param currencyAmount        现实货币数量
     * @param currencyType          现实货币种类
     * @param virtualCurrencyAmount 获得虚拟币数量
     * @param paymentType           支付方式
     * @param channel               交易渠道
     */
    public static void exchange(double currencyAmount, String currencyType, double virtualCurrencyAmount, int paymentType, String channel) {
        sendCommand(null, StringDecoder.decode("ZXhjaGFuZ2U="), null, StringDecoder.decode("Y3VycmVuY3lBbW91bnQ="), currencyAmount
                , StringDecoder.decode("Y3VycmVuY3lUeXBl"), currencyType, StringDecoder.decode("dmlydHVhbEFtb3VudA=="), virtualCurrencyAmount
                , StringDecoder.decode("Y2hhbm5lbA=="), paymentType, StringDecoder.decode("c291cmNl"), channel);
    }

    /**
     * 设置位置信息
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    public static void setLocation(double latitude, double longitude) {
        sendCommand(null, StringDecoder.decode("c2V0TG9jYXRpb24="), null, StringDecoder.decode("bGF0aXR1ZGU="), latitude, StringDecoder.decode("bG9uZ2l0dWRl"), longitude);
    }

    /**
     * 是否捕获异常
     *
     * @param value true捕获 false 不捕获
     */
    public static void setCatchUncaughtExceptions(boolean value) {
        sendCommand(null, StringDecoder.decode("c2V0Q2F0Y2hVbmNhdWdodEV4Y2VwdGlvbnM="), null, StringDecoder.decode("aXNFbmFibGU="), value);
    }

    /**
     * 设置是否开启 sleep 时长追踪
     *
     * @param value true开启 false 不开启
     */
    public static void setTraceSleepTime(boolean value) {
        sendCommand(null, StringDecoder.decode("c2V0VHJhY2VTbGVlcFRpbWU="), null, StringDecoder.decode("ZW5hYmxl"), value);
    }
}
