package com.common.sdk.m.confuse.bridge;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.common.sdk.m.confuse.dialog.ConfirmDialog;

import org.json.JSONObject;

final class OpenClickListener implements android.view.View.OnClickListener {
    final Context context;
    final JSONObject params;
    final ConfirmDialog listener;

    OpenClickListener(Context context, JSONObject params, ConfirmDialog listener) {
        this.context = context;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        AdConfigManager.openOrDownloadApp((Activity) context, params);
        listener.dismiss();
    }
}
