package com.common.sdk.lib.oaid.msa;

import android.content.Context;

public class JLibraryUtils {
    public static void initEntry(Context context) {
    }
}
