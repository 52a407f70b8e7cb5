package com.common.sdk.m;

import com.common.sdk.open.utils.StringDecoder;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = StringDecoder.decode("Y29tLmNvbW1vbi5zZGsubQ==");
    public static final String BUILD_TYPE = StringDecoder.decode("cmVsZWFzZQ==");
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 112;
    public static final String VERSION_NAME = StringDecoder.decode("MS4xLjI=");

    public static final String buildConfig = StringDecoder.decode("Y29tbW9uX3Nka19tLTEuMS4yLTIwMjMxMDEwXzEwMzEyNC01NDE0MzVi");
}
