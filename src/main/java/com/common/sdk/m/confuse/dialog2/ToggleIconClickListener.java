package com.common.sdk.m.confuse.dialog2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

final class ToggleIconClickListener implements View.OnClickListener {

    final Context context;
    final ImageView iconView;

    ToggleIconClickListener(Context context, ImageView iconView) {
        this.context = context;
        this.iconView = iconView;
    }

    @Override
    public void onClick(View v) {
        LoginHelper.setAgreementChecked(context, iconView, !iconView.isSelected());
    }
}
