package com.common.sdk.m.confuse.dialog2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class DeleteVisibilityWatcher implements TextWatcher {

    final View delete;

    DeleteVisibilityWatcher(View delete) {
        this.delete = delete;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // 有内容时显示删除按钮, 否则隐藏
        delete.setVisibility(editable.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
