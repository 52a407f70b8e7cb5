package com.common.sdk.platform.controller;

class DelayedLoginTask implements Runnable {
    final boolean isSwitch;
    final boolean isUi;
    final MsdkController controller;

    DelayedLoginTask(MsdkController controller, boolean isSwitch, boolean isUi) {
        this.controller = controller;
        this.isSwitch = isSwitch;
        this.isUi = isUi;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.controller.startInitRequest(this.isSwitch, this.isUi);
    }
}
