package com.common.sdk.m.confuse.dialog2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.common.sdk.m.confuse.account.Account;

import java.util.List;

final class PopupItemClickListener implements AdapterView.OnItemClickListener {

    final PopupWindow window;
    final EditText text;
    final List list;
    final EditText secondaryText;

    PopupItemClickListener(PopupWindow window, EditText text, List list, EditText secondaryText) {
        this.window = window;
        this.text = text;
        this.list = list;
        this.secondaryText = secondaryText;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        try {
            window.dismiss();
            text.setText(((Account) list.get(i)).getUserName());
            if (secondaryText != null) {
                secondaryText.setText(((Account) list.get(i)).getPassword());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
