package com.common.sdk.open.main;

public class OpenUtils {
}
