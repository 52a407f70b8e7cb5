/*
 * Stand-in for the routine that reveals the code's hidden strings. The code hides its own strings and resource
 * names as the arguments of decode/o (and C.o); none is revealed here: every call returns one fixed placeholder,
 * the empty string, whatever it is given.
 */
package com.common.sdk.open.utils;

public class StringDecoder {

    private static final String PLACEHOLDER = "";

    public static String decode(String s) {
        return PLACEHOLDER;
    }

    public static String o(String s) {
        return PLACEHOLDER;
    }
}
