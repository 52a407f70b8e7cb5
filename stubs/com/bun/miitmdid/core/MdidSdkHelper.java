/*
 * Stands in for the MSA device-id SDK's com.bun.miitmdid.core.MdidSdkHelper (vendor SDK, not served
 * by any registry), which asks the phone maker's id service for the OAID. The stand-in answers one
 * OAID for this device at once and returns 0 (success): a UUID derived from the device's ANDROID_ID,
 * or, where there is none, generated once; either way kept in its own preferences, so the same
 * device always gets the same OAID.
 */
package com.bun.miitmdid.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class MdidSdkHelper {
    private static final String PREFS = "msa_mdid_sdk";
    private static final String KEY_OAID = "oaid";

    public static int InitSdk(Context context, boolean isLog, IIdentifierListener listener) {
        final String oaid = getOaid(context);
        if (isLog) {
            Log.d("MdidSdkHelper", "OnSupport oaid = " + oaid);
        }
        if (listener != null) {
            listener.OnSupport(true, new IdSupplier() {
                @Override
                public String getOAID() {
                    return oaid;
                }
            });
        }
        return 0;
    }

    private static synchronized String getOaid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String oaid = prefs.getString(KEY_OAID, "");
        if (TextUtils.isEmpty(oaid)) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            oaid = TextUtils.isEmpty(androidId)
                    ? UUID.randomUUID().toString()
                    : UUID.nameUUIDFromBytes(("oaid:" + androidId).getBytes(StandardCharsets.UTF_8)).toString();
            prefs.edit().putString(KEY_OAID, oaid).commit();
        }
        return oaid;
    }
}
