package com.common.sdk.m.confuse.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.common.sdk.framework.http.HttpCallBack;
import com.common.sdk.m.confuse.dialog.ConfirmDialog;
import com.common.sdk.m.utils.SdkBootstrap;
import com.common.sdk.m.utils.SdkLog;
import com.common.sdk.open.interfaces.CommonCallback;
import com.common.sdk.open.utils.C;
import com.common.sdk.open.utils.OUtils;

import org.json.JSONObject;

final class NoticeDialogCallback implements HttpCallBack {
    final CommonCallback callback;
    final Activity activity;

    NoticeDialogCallback(CommonCallback commonCallback, Activity act) {
        callback = commonCallback;
        activity = act;
    }

    @Override
    public void onFail(int status, String reason) {
        OUtils.callback(callback, 1);
    }

    @Override
    public void onSuccess(String response) {
        SdkLog.warn(C.o("Y29udGVudCA9IA==") + response);
        String encoded;
        try {
            JSONObject root = new JSONObject(response);
            int status = root.optInt(C.o("Y29kZQ=="));
            if (status != 200) {
                OUtils.callback(callback, 1);
                return;
            }
            JSONObject payload = root.optJSONObject(C.o("ZGF0YQ=="));
            if (payload == null) {
                OUtils.callback(callback, 1);
                return;
            }
            payload.optInt(C.o("YXV0aF9yZXN1bHQ="));
            int level = payload.optInt(C.o("YWdl"));
            if (level >= 18) {
                OUtils.callback(callback, 1);
                return;
            }

            encoded = SdkBootstrap.sdkProperties.getProperty(C.o("YXNfbG90"), C.o(""));
        } catch (Exception e) {
            e.printStackTrace();
            OUtils.callback(callback, 1);
            return;
        }

        if (!TextUtils.isEmpty(encoded)) {
            try {
                byte[] decoded = Base64.decode(encoded.getBytes(C.o("VVRGLTg=")), 0);
                PlayTimeHelper.healthNotice = new String(decoded);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            ConfirmDialog dialog = new ConfirmDialog(activity);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // The dialog gets the stored value as is; its decoded form is kept in PlayTimeHelper
            dialog.setMessage(encoded);
            dialog.setPositiveButton(C.o("56Gu5a6a"), new ConfirmClickListener(this, dialog));
            dialog.setNegativeButton(C.o("56a75byA5ri45oiP"), new ExitAppListener(this));
            dialog.setOnDismissListener(new RemoveTimerOnDismissListener(this));
            PlayTimeHelper.showDialog(dialog);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            OUtils.callback(callback, 1);
        }
    }
}
