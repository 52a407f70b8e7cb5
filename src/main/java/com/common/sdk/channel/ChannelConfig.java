package com.common.sdk.channel;

import com.common.sdk.open.utils.StringDecoder;

/**
 * 当前渠道配置
 */
public class ChannelConfig {
    private static String platformClass = StringDecoder.decode("Y29tLmNvbW1vbi5zZGsuY2hhbm5lbC51Yy5VY1Nkaw==");
}
