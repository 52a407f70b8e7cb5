package com.common.sdk.platform.controller;

import java.util.HashMap;

class RoleCreateTask implements Runnable {
    final MsdkCore core;
    final HashMap roleInfo;

    RoleCreateTask(MsdkCore core, HashMap roleInfo) {
        this.core = core;
        this.roleInfo = roleInfo;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.core.delegate.roleCreate(this.roleInfo);
    }
}
