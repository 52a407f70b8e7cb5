package com.common.sdk.platform.controller;

import android.content.Context;

import com.common.sdk.open.utils.StringDecoder;
import com.common.sdk.ui.views.MoneySelectDialog;

import java.util.HashMap;

class MoneySelectCallback implements MoneySelectDialog.MoneyCallback {
    final PlatformManager manager;
    final HashMap map;
    final Context context;

    MoneySelectCallback(PlatformManager manager, HashMap map, Context context) {
        this.manager = manager;
        this.map = map;
        this.context = context;
    }

    @Override
    public void onCancel() {
        manager.callback.onPayFail(StringDecoder.decode("cGF5X2NhbmNlbA=="));
    }

    @Override
    public void onConfirm(String money) {
        this.map.remove(StringDecoder.decode("bW9uZXk="));
        this.map.put(StringDecoder.decode("bW9uZXk="), money);
        manager.userPay(this.context, this.map);
    }
}
