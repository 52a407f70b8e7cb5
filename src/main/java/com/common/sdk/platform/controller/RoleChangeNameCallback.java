package com.common.sdk.platform.controller;

import android.os.Bundle;

import com.common.sdk.m.interfaces.MsdkCallback;

import java.util.HashMap;

class RoleChangeNameCallback implements MsdkCallback {
    final HashMap roleInfo;
    final MsdkController controller;

    RoleChangeNameCallback(MsdkController controller, HashMap hashMap) {
        this.controller = controller;
        this.roleInfo = hashMap;
    }

    @Override // com.common.sdk.m.interfaces.MsdkCallback
    public void onSuccess(Bundle bundle) {
        this.controller.platform.roleChangeName(this.roleInfo);
    }

    @Override // com.common.sdk.m.interfaces.MsdkCallback
    public void onFail(String res) {
    }
}
