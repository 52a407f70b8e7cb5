package com.common.sdk.framework.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilDeviceIdTest {

    @Test
    public void mobileDevIdIsStableAndBuiltOnTheOaid() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Context ctx = RuntimeEnvironment.getApplication();

        String devId = CommonUtil.getMobileDevId(ctx);
        assertTrue(devId, devId.matches("[0-9a-f]{32}"));
        assertEquals(devId, CommonUtil.getMobileDevId(ctx));

        // the "IMEI" part is the OAID the MSA SDK reported (kept in ext_data/oaid)
        String oaid = ctx.getSharedPreferences("ext_data", Context.MODE_PRIVATE).getString("oaid", "");
        assertFalse(oaid.isEmpty());
        assertEquals(oaid, CommonUtil.getPhoneIMEI(ctx));
        String mac = CommonUtil.getMacAddress(ctx);
        assertEquals(CommonUtil.Md5(oaid + mac + "pUeTY0NoOrPJzX6I"), devId);

        // the app's prefs wiped: the copy in external storage gives the same id back
        ctx.getSharedPreferences("common_sdk_pref", Context.MODE_PRIVATE).edit().clear().commit();
        assertEquals(devId, CommonUtil.getMobileDevId(ctx));
    }

    @Test
    public void uniqueIdIsFreshLowerHex() {
        String a = CommonUtil.getUniqueID();
        String b = CommonUtil.getUniqueID();
        assertTrue(a, a.matches("[0-9a-f]{32}"));
        assertNotEquals(a, b);
    }
}
