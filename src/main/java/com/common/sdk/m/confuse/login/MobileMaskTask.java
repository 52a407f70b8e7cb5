package com.common.sdk.m.confuse.login;

import android.os.Bundle;

import com.common.sdk.open.utils.StringDecoder;

class MobileMaskTask implements Runnable {
    final MobileResultCallback owner;
    final Bundle bundle;

    MobileMaskTask(MobileResultCallback owner, Bundle bundle) {
        this.owner = owner;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        String key = StringDecoder.decode("bW9iaWxl");
        this.owner.owner.owner.owner.phone = this.owner.owner.owner.phone;
        this.owner.owner.owner.owner.verifyToken = this.bundle.getString(key);
        // Show only the first and last three characters, masking the middle
        StringBuilder builder = new StringBuilder();
        String mobile = this.owner.owner.owner.owner.verifyToken.substring(0, 3);
        builder.append(mobile);
        String phone = StringDecoder.decode("KioqKio=");
        builder.append(phone);
        phone = this.owner.owner.owner.owner.verifyToken.substring(this.owner.owner.owner.owner.verifyToken.length() - 3);
        builder.append(phone);
        phone = builder.toString();
        this.owner.owner.owner.owner.phoneInput.setText(phone);
        this.owner.owner.owner.owner.phoneInput.setEnabled(false);
        this.owner.owner.owner.owner.clearButton.setVisibility(8);
        this.owner.owner.owner.owner.requestResetCode();
    }
}
