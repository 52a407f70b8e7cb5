package com.common.sdk.platform.controller;

import com.common.sdk.framework.utils.CommonUtil;

import java.util.HashMap;

class MapTrimRunnable implements Runnable {
    final MsdkController controller;
    final HashMap params;

    MapTrimRunnable(MsdkController controller, HashMap hashMap) {
        this.controller = controller;
        this.params = hashMap;
    }

    @Override
    public void run() {
        CommonUtil.mapToMapTrim(this.params);
        this.controller.processPay(this.controller.context, this.params);
    }
}
