/*
 * Stands in for the MSA device-id SDK's com.bun.miitmdid.core.JLibrary (vendor SDK, not served by
 * any registry), whose InitEntry loads the vendor's native library. The stand-in answers in plain
 * Java (MdidSdkHelper), so there is nothing to load.
 */
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {
    public static void InitEntry(Context context) {
    }
}
