package com.common.sdk.m.confuse.crash;

import com.common.sdk.framework.http.HttpCallBack;
import com.common.sdk.open.utils.SpUtils;
import com.common.sdk.open.utils.StringDecoder;

class CacheRemoveCallback implements HttpCallBack {

    final CrashCache owner;
    final String entryKey;

    CacheRemoveCallback(CrashCache owner, String entryKey) {
        this.owner = owner;
        this.entryKey = entryKey;
    }

    @Override
    public void onSuccess(String content) {
        SpUtils.remove(owner.context,
                StringDecoder.decode("YmhfY2F1Z2h0"), entryKey);
    }

    @Override
    public void onFail(int code, String errorMsg) {

    }
}
