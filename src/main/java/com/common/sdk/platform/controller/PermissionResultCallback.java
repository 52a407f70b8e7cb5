package com.common.sdk.platform.controller;

import com.common.sdk.framework.permission.PermissionCallback;
import com.common.sdk.framework.utils.CommonUtil;
import com.common.sdk.open.utils.StringDecoder;

import java.util.List;

class PermissionResultCallback implements PermissionCallback {
    final MsdkController owner;

    PermissionResultCallback(MsdkController param1MsdkController) {
        this.owner = param1MsdkController;
    }

    public void onFail(List<String> param1List) {
        String str = StringDecoder.decode("6I635Y+W5p2D6ZmQ44CQ5aSx6LSl44CR");
        this.owner.logInfo(str + param1List.toString());
        str = StringDecoder.decode("YW5kcm9pZC5wZXJtaXNzaW9uLlJFQURfUEhPTkVfU1RBVEU=");
        if (param1List.contains(str)) {
            CommonUtil.allowDeviceIdFallback = false;
        }
        this.owner.startInitRequest(this.owner.msdkBean.isShowSplash(), false);
    }

    public void onSuccess(List<String> param1List) {
        String str = StringDecoder.decode("6I635Y+W5p2D6ZmQ44CQ5oiQ5Yqf44CR");
        this.owner.logInfo(str + param1List.toString());
        str = StringDecoder.decode("YW5kcm9pZC5wZXJtaXNzaW9uLlJFQURfUEhPTkVfU1RBVEU=");
        if (param1List.contains(str)) {
            CommonUtil.allowDeviceIdFallback = true;
        }
        this.owner.startInitRequest(this.owner.msdkBean.isShowSplash(), false);
    }
}
