package com.common.sdk.m.confuse.login;

import android.widget.Toast;

class ToastRunnable implements Runnable {
    final BaseLoginPage page;
    final String message;

    ToastRunnable(BaseLoginPage loginPage, String s) {
        super();
        page = loginPage;
        message = s;
    }

    public void run() {
        Toast.makeText(page.activity, message, Toast.LENGTH_SHORT).show();
    }
}
