package com.common.sdk.m.confuse.dialog2;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import com.common.sdk.confuse.api.RemoteConfig;
import com.common.sdk.confuse.util.WebLauncher;
import com.common.sdk.open.utils.C;

final class UserAgreementSpan extends ClickableSpan {

    final Context context;

    UserAgreementSpan(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        if (TextUtils.isEmpty(RemoteConfig.agreementUrl)) {
            Toast.makeText(
                    context,
                    C.o("6K+35rGC55qE5Zyw5Z2A5Li656m6"),
                    Toast.LENGTH_SHORT
            ).show();
        } else {
            WebLauncher.open(context, RemoteConfig.agreementUrl);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(true);
        ds.setColor(Color.parseColor(C.o("I2ZmMzMzMzMz")));
    }
}
