package com.common.sdk.framework.permission;

import android.content.Context;

import com.common.sdk.open.utils.StringDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PermissionGroupHelper {
    public static final String GROUP_1_PERMISSION_1 = StringDecoder.decode("YW5kcm9pZC5wZXJtaXNzaW9uLlJFQURfQ0FMRU5EQVI=");
    public static final String GROUP_1_PERMISSION_2 = StringDecoder.decode("YW5kcm9pZC5wZXJtaXNzaW9uLldSSVRFX0NBTEVOREFS");
    public static final String GROUP_2_PERMISSION_1 = StringDecoder.decode("YW5kcm9pZC5wZXJtaXNzaW9uLkNBTUVSQQ==");
    public static final String GROUP_3_PERMISSION_1 = StringDecoder.decode("YW5kcm9pZC5wZXJtaXNzaW9uLlJFQURfQ09OVEFDVFM=");
    public static final String GROUP_3_PERMISSION_2 = StringDecoder.decode("YW5kcm9pZC5wZXJtaXNzaW9uLldSSVRFX0NPTlRBQ1RT");
    public static final String GROUP_3_PERMISSION_3 = StringDecoder.decode("YW5kcm9pZC5wZXJtaXNzaW9uLkdFVF9BQ0NPVU5UUw==");
    public static final String GROUP_4_PERMISSION_1 = StringDecoder.decode("YW5kcm9pZC5wZXJtaXNzaW9uLkFDQ0VTU19GSU5FX0xPQ0FUSU9O");
    public static final String GROUP_4_PERMISSION_2 = StringDecoder.decode("YW5kcm9pZC5wZXJtaXNzaW9uLkFDQ0VTU19DT0FSU0VfTE9DQVRJT04=");
    public static final String GROUP_5_PERMISSION_1 = StringDecoder.decode("YW5kcm9pZC5wZXJtaXNzaW9uLlJFQ09SRF9BVURJTw==");
    public static final String GROUP_6_PERMISSION_1 = StringDecoder.decode("YW5kcm9pZC5wZXJtaXNzaW9uLlJFQURfUEhPTkVfU1RBVEU=");
    public static final String GROUP_6_PERMISSION_2 = StringDecoder.decode("YW5kcm9pZC5wZXJtaXNzaW9uLkNBTExfUEhPTkU=");
    public static final String GROUP_6_PERMISSION_3 = StringDecoder.decode("YW5kcm9pZC5wZXJtaXNzaW9uLlJFQURfQ0FMTF9MT0c=");
    public static final String GROUP_6_PERMISSION_4 = StringDecoder.decode("YW5kcm9pZC5wZXJtaXNzaW9uLldSSVRFX0NBTExfTE9H");
    public static final String GROUP_6_PERMISSION_5 = StringDecoder.decode("YW5kcm9pZC5wZXJtaXNzaW9uLlVTRV9TSVA=");
    public static final String GROUP_6_PERMISSION_6 = StringDecoder.decode("YW5kcm9pZC5wZXJtaXNzaW9uLlBST0NFU1NfT1VUR09JTkdfQ0FMTFM=");
    public static final String GROUP_7_PERMISSION_1 = StringDecoder.decode("YW5kcm9pZC5wZXJtaXNzaW9uLkJPRFlfU0VOU09SUw==");
    public static final String GROUP_8_PERMISSION_1 = StringDecoder.decode("YW5kcm9pZC5wZXJtaXNzaW9uLlNFTkRfU01T");
    public static final String GROUP_8_PERMISSION_2 = StringDecoder.decode("YW5kcm9pZC5wZXJtaXNzaW9uLlJFQ0VJVkVfU01T");
    public static final String GROUP_8_PERMISSION_3 = StringDecoder.decode("YW5kcm9pZC5wZXJtaXNzaW9uLlJFQURfU01T");
    public static final String GROUP_8_PERMISSION_4 = StringDecoder.decode("YW5kcm9pZC5wZXJtaXNzaW9uLlJFQ0VJVkVfV0FQX1BVU0g=");
    public static final String GROUP_8_PERMISSION_5 = StringDecoder.decode("YW5kcm9pZC5wZXJtaXNzaW9uLlJFQ0VJVkVfTU1T");
    public static final String GROUP_9_PERMISSION_1 = StringDecoder.decode("YW5kcm9pZC5wZXJtaXNzaW9uLlJFQURfRVhURVJOQUxfU1RPUkFHRQ==");
    public static final String GROUP_9_PERMISSION_2 = StringDecoder.decode("YW5kcm9pZC5wZXJtaXNzaW9uLldSSVRFX0VYVEVSTkFMX1NUT1JBR0U=");
    // 不属于下面任何分组
    public static final String UNGROUPED_PERMISSION = StringDecoder.decode("Y29tLmFuZHJvaWQudm9pY2VtYWlsLnBlcm1pc3Npb24uQUREX1ZPSUNFTUFJTA==");


    public static final String GROUP_1_LABEL = StringDecoder.decode("5pel5Y6G");

    public static final String GROUP_2_LABEL = StringDecoder.decode("55u45py6");

    public static final String GROUP_3_LABEL = StringDecoder.decode("6YCa6K6v5b2V");

    public static final String GROUP_4_LABEL = StringDecoder.decode("5L2N572u5L+h5oGv");
    public static final String GROUP_5_LABEL = StringDecoder.decode("6bqm5YWL6aOO");
    public static final String GROUP_6_LABEL = StringDecoder.decode("55S16K+d");
    public static final String GROUP_7_LABEL = StringDecoder.decode("6Lqr5L2T5Lyg5oSf5Zmo");
    public static final String GROUP_8_LABEL = StringDecoder.decode("55+t5L+h");
    public static final String GROUP_9_LABEL = StringDecoder.decode("5a2Y5YKo56m66Ze0");


    public static List<String> getPermissionGroups(Context context, String... permissions) {
        return getPermissionGroups(context, Arrays.asList(permissions));
    }


    // 将权限归并为去重后的分组名称，未知权限忽略
    public static List<String> getPermissionGroups(Context context, List<String> permissions) {
        List<String> list = new ArrayList<>();
        for (String s : permissions) {
            if (s.equals(GROUP_1_PERMISSION_1) || s.equals(GROUP_1_PERMISSION_2)) {
                if (!list.contains(GROUP_1_LABEL)) {
                    list.add(GROUP_1_LABEL);
                }
            } else if (s.equals(GROUP_2_PERMISSION_1)) {
                if (!list.contains(GROUP_2_LABEL)) {
                    list.add(GROUP_2_LABEL);
                }
            } else if (s.equals(GROUP_3_PERMISSION_1) || s.equals(GROUP_3_PERMISSION_2)
                    || s.equals(GROUP_3_PERMISSION_3)) {
                if (!list.contains(GROUP_3_LABEL)) {
                    list.add(GROUP_3_LABEL);
                }
            } else if (s.equals(GROUP_4_PERMISSION_1) || s.equals(GROUP_4_PERMISSION_2)) {
                if (!list.contains(GROUP_4_LABEL)) {
                    list.add(GROUP_4_LABEL);
                }
            } else if (s.equals(GROUP_5_PERMISSION_1)) {
                if (!list.contains(GROUP_5_LABEL)) {
                    list.add(GROUP_5_LABEL);
                }
            } else if (s.equals(GROUP_6_PERMISSION_1) || s.equals(GROUP_6_PERMISSION_2)
                    || s.equals(GROUP_6_PERMISSION_3) || s.equals(GROUP_6_PERMISSION_4)
                    || s.equals(GROUP_6_PERMISSION_5) || s.equals(GROUP_6_PERMISSION_6)) {
                if (!list.contains(GROUP_6_LABEL)) {
                    list.add(GROUP_6_LABEL);
                }
            } else if (s.equals(GROUP_7_PERMISSION_1)) {
                if (!list.contains(GROUP_7_LABEL)) {
                    list.add(GROUP_7_LABEL);
                }
            } else if (s.equals(GROUP_8_PERMISSION_1) || s.equals(GROUP_8_PERMISSION_2)
                    || s.equals(GROUP_8_PERMISSION_3) || s.equals(GROUP_8_PERMISSION_4)
                    || s.equals(GROUP_8_PERMISSION_5)) {
                if (!list.contains(GROUP_8_LABEL)) {
                    list.add(GROUP_8_LABEL);
                }
            } else if (s.equals(GROUP_9_PERMISSION_1) || s.equals(GROUP_9_PERMISSION_2)) {
                if (!list.contains(GROUP_9_LABEL)) {
                    list.add(GROUP_9_LABEL);
                }
            }
        }
        return list;
    }


}
