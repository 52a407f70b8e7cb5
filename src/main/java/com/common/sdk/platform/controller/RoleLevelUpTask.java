package com.common.sdk.platform.controller;

import java.util.HashMap;

class RoleLevelUpTask implements Runnable {
    final MsdkCore core;
    final HashMap roleInfo;

    RoleLevelUpTask(MsdkCore core, HashMap roleInfo) {
        this.core = core;
        this.roleInfo = roleInfo;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.core.delegate.roleLevelUp(this.roleInfo);
    }
}
