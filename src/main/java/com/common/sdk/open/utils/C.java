package com.common.sdk.open.utils;

public class C {

    public static String o(String s) {
        return StringDecoder.decode(s);
    }
}
