package com.common.sdk.lib.oaid.msa;

public final class BuildConfig {
    public static final String buildConfig = "common_sdk_oaid13-1.1.0-20230818_112048-52ec587";
}
