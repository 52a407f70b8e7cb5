package com.common.sdk.m.utils;

import com.common.sdk.open.utils.StringDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏会话收集类
 */
public class SessionInfo {
    /** 游戏会话 id，SDK 初始化时重新生成 */
    public static String sessionId = System.currentTimeMillis() + StringDecoder.decode("");
    public static List<Float> progressValues = new ArrayList<>();
    public static int pageMode = 1;

    public static class ViewSettings {
        public static final String viewIdKey = StringDecoder.decode("dmlzaXRvcklk");
        public static final String viewTypeKey = StringDecoder.decode("dmlzaXRvcg==");
        public static int clickCount = 0;
        public static int maxClicks = 2;
        public static String defaultText = StringDecoder.decode("5o+Q56S6");
        public static String hintMessage = StringDecoder.decode("5ri45a6i5qih5byP5LiL77yM55So5oi35ri45oiP5pWw5o2u5LiN5L+d5a2Y44CC");

    }

}
