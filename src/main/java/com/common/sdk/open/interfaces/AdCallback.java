package com.common.sdk.open.interfaces;

import com.common.sdk.open.utils.StringDecoder;

public interface AdCallback extends CommonCallback {
    String EVENT_BH_NATIVE = StringDecoder.decode("YmhfYWRfbmF0aXZl");
    String EVENT_BH_TABLE = StringDecoder.decode("YmhfYWRfdGFibGU=");
    String EVENT_BH_FLOAT = StringDecoder.decode("YmhfYWRfZmxvYXQ=");
    String EVENT_BH_DRAWER = StringDecoder.decode("YmhfYWRfZHJhd2Vy");
    String EVENT_BH_SPLASH = StringDecoder.decode("YmhfYWRfc3BsYXNo");
    String EVENT_BH_BANNER = StringDecoder.decode("YmhfYWRfYmFubmVy");
    String EVENT_BH_INTERSTITIAL = StringDecoder.decode("YmhfYWRfSW50ZXJzdGl0aWFs");
    String EVENT_BH_GAME_SHOW = StringDecoder.decode("YmhfZ2FtZV9hZF9zaG93");
    String EVENT_BH_GAME_LOAD = StringDecoder.decode("YmhfZ2FtZV9hZF9sb2Fk");
    String EVENT_BH_REWARD_VIDEO = StringDecoder.decode("YmhfYWRfcmV3YXJkX3ZpZGVv");
    String EVENT_BH_REWARD_PLAY = StringDecoder.decode("YmhfYWRfcmV3YXJkX3BsYXk=");

    //参数
    String ARGS_NATIVE_AD_COUNT = StringDecoder.decode("YWRfY291bnQ=");     //加载广告数量
    String ARGS_NATIVE_AD_STYLE_TYPE = StringDecoder.decode("YWRfc3R5bGVfdHlwZQ==");
    String ARGS_SPLASH_TIMEOUT = StringDecoder.decode("YWRfdGltZW91dA==");  //开屏广告超时时间
    String ARGS_SPLASH_MAIN_INTENT = StringDecoder.decode("c3BsYXNoX21haW5faW50ZW50"); //开屏广告启动主页的intent
    String ARGS_BANNER_VIEW_LIST = StringDecoder.decode("YWRfdmlld19saXN0");
    String ARGS_NATIVE_VIEW_LIST = StringDecoder.decode("YWRfdmlld19saXN0");

    String ARGS_BH_EVENT_CODE = StringDecoder.decode("YmhfbG9nX2NvZGU=");
    String ARGS_SCENES = StringDecoder.decode("c2NlbmVz");

    //激励
    String ARGS_REWARD_AD_COUNT = StringDecoder.decode("YWRfY291bnQ=");     //加载广告数量
    String ARGS_REWARD_USER_ID = StringDecoder.decode("YWRfdXNlcl9pZA==");     //用户id
    String ARGS_REWARD_ORIENTATION = StringDecoder.decode("YWRfb3JpZW50YXRpb24=");
    String ARGS_REWARD_EXTRA = StringDecoder.decode("cmV3YXJkX2V4dHJh");
    String ARGS_REWARD_AMT = StringDecoder.decode("cmV3YXJkX2FtdA==");  //数量
    String ARGS_REWARD_GOODS = StringDecoder.decode("cmV3YXJkX2dvb2Rz"); //奖励名称

    //全屏
    String ARGS_FULL_VIDEO_USER_ID = StringDecoder.decode("YWRfdXNlcl9pZA==");     //用户id
    String ARGS_FULL_VIDEO_ORIENTATION = StringDecoder.decode("YWRfb3JpZW50YXRpb24=");
    String ARGS_FULL_VIDEO_EXTRA = StringDecoder.decode("ZXh0cmE=");


    //banner
    String ARGS_BANNER_AD_COUNT = StringDecoder.decode("YWRfY291bnQ=");     //加载广告数量
    String ARGS_BANNER_INTERVAL = StringDecoder.decode("c2xpZGVfaW50ZXJ2YWxfdGltZQ==");      //广告轮播时间间隔

    //信息流
    String ARGS_VIEW_WIDTH = StringDecoder.decode("dmlld193aWR0aA==");
    String ARGS_VIEW_HEIGHT = StringDecoder.decode("dmlld19oZWlnaHQ=");
    String ARGS_EXPRESS_VIEW_WIDTH = StringDecoder.decode("ZXhwcmVzc192aWV3X3dpZHRo");
    String ARGS_EXPRESS_VIEW_HEIGHT = StringDecoder.decode("ZXhwcmVzc192aWV3X2hlaWdodA==");

    String ARGS_NATIVE_VIEW = StringDecoder.decode("YWRfdmlldw==");
    String ARGS_DATA = StringDecoder.decode("ZGF0YQ==");
    String ARGS_BANNER_VIEW = StringDecoder.decode("YWRfdmlldw==");

    //事件码
    int CODE_NATIVE_LOADED = 1;
    int CODE_NATIVE_SHOW = 4;
    int CODE_NATIVE_CLICK = 5;
    int CODE_NATIVE_DESTROY = 11;
    int CODE_NATIVE_CLOSED = 98;

    int CODE_BANNER_LOADED = 1;
    int CODE_BANNER_SHOW = 4;
    int CODE_BANNER_CLICK = 5;
    int CODE_BANNER_DESTROY = 11;
    int CODE_BANNER_CLOSED = 98;

    int CODE_INTERSTITIAL_LOADED = 1;
    int CODE_INTERSTITIAL_SHOW = 4;
    int CODE_INTERSTITIAL_CLICK = 5;
    int CODE_INTERSTITIAL_CLOSED = 65;

    int CODE_REWARD_LOADED = 1;
    int CODE_REWARD_SHOW = 4;
    int CODE_REWARD_CLICK = 5;
    int CODE_REWARD_COMPLETE = 6;
    int CODE_REWARD_VERIFY = 7;
    int CODE_REWARD_SKIPPED = 35;
    int CODE_REWARD_CLOSE = 37;

    int CODE_FULL_VIDEO_LOADED = 1;
    int CODE_FULL_VIDEO_SHOW = 4;
    int CODE_FULL_VIDEO_CLICK = 5;
    int CODE_FULL_VIDEO_COMPLETE = 6;
    int CODE_FULL_VIDEO_VERIFY = 7;
    int CODE_FULL_VIDEO_SKIPPED = 35;
    int CODE_FULL_VIDEO_CLOSE = 37;

    int CODE_SPLASH_LOADED = 1;
    int CODE_SPLASH_SHOW = 4;
    int CODE_SPLASH_CLICK = 5;
    int CODE_SPLASH_TIME_OVER = 6;
    int CODE_SPLASH_TIMEOUT = 80;
    int CODE_SPLASH_SKIP = 83;
}
