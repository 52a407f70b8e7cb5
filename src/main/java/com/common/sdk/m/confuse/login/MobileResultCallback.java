package com.common.sdk.m.confuse.login;

import android.os.Bundle;

import com.common.sdk.framework.interfaces.ResultCallback2;

class MobileResultCallback implements ResultCallback2 {
    final MobileRequestCallback owner;

    MobileResultCallback(MobileRequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Bundle bundle) {
        this.owner.owner.owner.getActivity().runOnUiThread(new MobileMaskTask(this, bundle));
    }

    @Override
    public void onFail(String msg) {
        this.owner.owner.owner.showToast(msg);
    }
}
