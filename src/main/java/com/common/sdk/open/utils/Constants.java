package com.common.sdk.open.utils;

public class Constants {
    public static boolean isDebug = false;
}
