package com.common.sdk.open.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class StringDecoder {

    public static String decode(String s) {
        if (s == null || s.isEmpty()) {
            return "";
        }
        try {
            return new String(Base64.decode(s, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    public static String o(String s) {
        return decode(s);
    }
}
