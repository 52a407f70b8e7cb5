package com.common.sdk.m.confuse.dialog2;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

final class ClearIconWatcher implements TextWatcher {

    final EditText editText;
    final Context context;
    final ImageView iconView;

    ClearIconWatcher(EditText editText, Context context, ImageView iconView) {
        this.editText = editText;
        this.context = context;
        this.iconView = iconView;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        try {
            // 自动填充的密码, 移除输入监听, 并设置为不选中
            editText.removeTextChangedListener(this);
            LoginHelper.setAgreementChecked(context, iconView, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
