package com.common.sdk.m.confuse.login;

import com.common.sdk.framework.utils.CommonUtil;
import com.common.sdk.open.utils.StringDecoder;

class RandomFillTask implements Runnable {
    final FastLoginView owner;

    RandomFillTask(FastLoginView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        String prefix = StringDecoder.decode("a2s=");
        String letters = CommonUtil.getRandLetter(3);
        String numbers = CommonUtil.getRandNumber(5);
        String username = prefix + letters + numbers;
        this.owner.usernameInput.setText(username);

        String password = CommonUtil.getRandNumber(6);
        this.owner.passwordInput.setText(password);
    }
}
