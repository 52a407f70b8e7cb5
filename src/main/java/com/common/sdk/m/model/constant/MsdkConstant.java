package com.common.sdk.m.model.constant;

import com.common.sdk.open.utils.StringDecoder;

public class MsdkConstant {
    /**
     * 错误回调事件action
     */
    public static final String ERROR_ACTION_PAY = StringDecoder.decode("ZXJyb3JfcGF5");
    public static final String ERROR_ACTION_LOGIN = StringDecoder.decode("ZXJyb3JfbG9naW4=");
    public static final String ERROR_ACTION_INIT = StringDecoder.decode("ZXJyb3JfaW5pdA==");
    public static final String ERROR_ACTION_SWITCH = StringDecoder.decode("ZXJyb3Jfc3dpdGNo");

    public static final String ERROR_ACTION_PUSH = StringDecoder.decode("ZXJyb3JfcHVzaA==");
    /**
     * 回调事件CODE
     */
    //支付
    public static final String CALLBACK_PAY_FAIL = StringDecoder.decode("cGF5X2ZhaWw=");
    public static final String CALLBACK_PAY_SUCCESS = StringDecoder.decode("cGF5X3N1Y2Nlc3M=");
    public static final String CALLBACK_PAY_CANCEL = StringDecoder.decode("cGF5X2NhbmNlbA==");

    //登录
    public static final String CALLBACK_LOGIN_CANCEL = StringDecoder.decode("bG9naW5fY2FuY2Vs");
    public static final String CALLBACK_LOGIN_FAIL = StringDecoder.decode("bG9naW5fZmFpbA==");
    public static final String CALLBACK_LOGIN_SUCCESS = StringDecoder.decode("bG9naW5fc3VjY2Vzcw==");

    //切换
    public static final String CALLBACK_SWITCH_CANCEL = StringDecoder.decode("c3dpdGNoX2NhbmNlbA==");
    public static final String CALLBACK_SWITCH_FAIL = StringDecoder.decode("c3dpdGNoX2ZhaWw=");
    public static final String CALLBACK_SWITCH_SUCCESS = StringDecoder.decode("c3dpdGNoX3N1Y2Nlc3M=");

    /**
     * 日志CODE
     */
    public static final String LOG_SDK_LOG_NEW_ERROR = StringDecoder.decode("c2RrX2xvZ19uZXdfZXJyb3I=");
    public static final String LOG_SDK_LOG_REGISTER_AGAIN = StringDecoder.decode("c2RrX2xvZ19yZWdpc3Rlcl9hZ2Fpbg==");
    //异常
    public static final String LOG_SDK_CAUGHT = StringDecoder.decode("c2RrX2NhdWdodA==");
    //支付
    public static final String LOG_SDK_PAY_SUCCESS = StringDecoder.decode("c2RrX3BheV9zdWNjZXNz");
    public static final String LOG_SDK_PAY_SUCCEED = StringDecoder.decode("c2RrX3BheV9zdWNjZWVk");
    //微信授权
    public static final String LOG_WX_AUTH_CALLBACK = StringDecoder.decode("c2RrX3d4X2F1dGhfY2FsbGJhY2s=");
    /**
     * Type 绑定相关返回
     */
    public static final String TYPE_BIND_UID_FAIL = StringDecoder.decode("YmluZF91aWRfZmFpbA==");
    public static final String TYPE_BIND_UID_SUCCESS = StringDecoder.decode("YmluZF91aWRfc3VjY2Vzcw==");
    public static final String TYPE_UNBIND_UID_FAIL = StringDecoder.decode("dW5iaW5kX3VpZF9mYWls");
    public static final String TYPE_UNBIND_UID_SUCCESS = StringDecoder.decode("dW5iaW5kX3VpZF9zdWNjZXNz");
    /**
     * Type 登录相关返回
     */
    public static final String TYPE_LOGIN_FAIL = StringDecoder.decode("bG9naW5fZmFpbA==");
    public static final String TYPE_LOGIN_SUCCESS = StringDecoder.decode("bG9naW5fc3VjY2Vzcw==");
    /**
     * Type 注册相关返回
     */
    public static final String TYPE_REG_SUCCESS = StringDecoder.decode("cmVnX3N1Y2Nlc3M=");
    public static final String TYPE_REG_FAIL = StringDecoder.decode("cmVnX2ZhaWw=");

    /**
     * Type 创建角色相关返回
     */
    public static final String TYPE_ROLE_CREATE = StringDecoder.decode("cm9sZV9jcmVhdGU=");

    /**
     * Type INIT 相关返回
     */
    public static final String TYPE_INIT_FAIL = StringDecoder.decode("aW5pdF9mYWls");
    public static final String TYPE_INIT = StringDecoder.decode("aW5pdA==");

    /**
     * Type 支付相关返回
     */

    public static final String TYPE_PAY_SUCCESS = StringDecoder.decode("cGF5X3N1Y2Nlc3M=");     //支付
    public static final String TYPE_PAY_FAIL = StringDecoder.decode("cGF5X2ZhaWw=");               //支付失败


    // SDK 信息
    public static final String SDK_VERSION_NAME = StringDecoder.decode("MS4xLjI=");
    public static final String SDK_HOST = StringDecoder.decode("NmtjVUgzTmU4QjJ2UWhO");
    public static final String SDK_OS = StringDecoder.decode("YW5kcm9pZA==");
    public static final String SDKTYPE = StringDecoder.decode("c2RrdHlwZQ==");
    // 支付 数据 key
    public static final String PAY_ORDER_NO_M = StringDecoder.decode("b3JkZXJfbm9fbQ==");
    public static final String PAY_ORDER_NAME = StringDecoder.decode("b3JkZXJfbmFtZQ==");
    public static final String PAY_ORDER_NO = StringDecoder.decode("b3JkZXJfbm8=");
    public static final String PAY_ORDER_EXTRA_M = StringDecoder.decode("b3JkZXJfZXh0X20=");
    public static final String PAY_ORDER_EXTRA = StringDecoder.decode("b3JkZXJfZXh0");
    public static final String PAY_ORDER_CCH_DATA = StringDecoder.decode("b3JkZXJfY2NoX2RhdGE=");
    public static final String PAY_SERVER_ID = StringDecoder.decode("c2VydmVyX2lk");
    public static final String PAY_ROLE_ID = StringDecoder.decode("cm9sZV9pZA==");
    public static final String PAY_MONEY = StringDecoder.decode("bW9uZXk=");
    public static final String PAY_ROLE_NAME = StringDecoder.decode("cm9sZV9uYW1l");
    public static final String PAY_SERVER_NAME = StringDecoder.decode("c2VydmVyX25hbWU=");
    public static final String PAY_ROLE_LEVEL = StringDecoder.decode("cm9sZV9sZXZlbA==");
    // 相关上报key
    public static final String TOKEN = StringDecoder.decode("dG9rZW4=");
    public static final String SUBMIT_EXTRA = StringDecoder.decode("cm9sZV9leHRyYQ==");
    public static final String SUBMIT_SERVER_ID = StringDecoder.decode("c2VydmVyX2lk");
    public static final String SUBMIT_SERVER_NAME = StringDecoder.decode("c2VydmVyX25hbWU=");
    public static final String SUBMIT_ROLE_ID = StringDecoder.decode("cm9sZV9pZA==");
    public static final String SUBMIT_ROLE_NAME = StringDecoder.decode("cm9sZV9uYW1l");
    public static final String SUBMIT_ROLE_NAME_OLD = StringDecoder.decode("cm9sZV9vbGRuYW1l");
    public static final String SUBMIT_ROLE_GENDER = StringDecoder.decode("cm9sZV9nZW5kZXI=");
    public static final String SUBMIT_ROLE_LEVEL = StringDecoder.decode("cm9sZV9sZXZlbA==");
    public static final String SUBMIT_ROLE_VIP = StringDecoder.decode("cm9sZV92aXA=");
    public static final String SUBMIT_ROLE_FIGHTVALUE = StringDecoder.decode("cm9sZV9maWdodHZhbHVl");
    public static final String SUBMIT_ROLE_PROFESSION = StringDecoder.decode("cm9sZV9wcm9mZXNzaW9u");
    public static final String SUBMIT_ROLE_BALANCE = StringDecoder.decode("cm9sZV9iYWxhbmNl");
    public static final String SUBMIT_ROLE_PARTYNAME = StringDecoder.decode("cm9sZV9wYXJ0eW5hbWU=");
    public static final String SUBMIT_TIME_CREATE = StringDecoder.decode("cm9sZV9jcmVhdGV0aW1l");
    public static final String SUBMIT_TIME_LEVELUP = StringDecoder.decode("cm9sZV9sZXZlbHRpbWU=");

    public static final String SUBMIT_ACTION_SERVER_SELECT = StringDecoder.decode("c2VydmVyU2VjbGV0");               //选择新服务器
    public static final String SUBMIT_ACTION_ROLE_CREATE = StringDecoder.decode("cm9sZUNyZWF0ZQ==");             //创建角色
    public static final String SUBMIT_ACTION_ROLE_ENTERGAME = StringDecoder.decode("ZW50ZXJHYW1l");            //进入游戏
    public static final String SUBMIT_ACTION_ROLE_CHANGENAME = StringDecoder.decode("Y2hhbmdlTmFtZQ==");             //修改角色名称
    public static final String SUBMIT_ACTION_ROLE_UPLEVEL = StringDecoder.decode("cm9sZVVwbGV2ZWw=");          //升级
    public static final String SUBMIT_ACTION_ROLE_EXITGAME = StringDecoder.decode("ZXhpdEdhbWU=");           //退出游戏

}
