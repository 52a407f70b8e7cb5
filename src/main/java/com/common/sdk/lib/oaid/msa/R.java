package com.common.sdk.lib.oaid.msa;

public final class R {
    private R() {}
}
