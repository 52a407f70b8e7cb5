package com.common.sdk.framework.web;

public interface SdkWebCallback {
    void loading(int progress);
    void loadStart(String url);
    void loadFinish();
    void loadError(String notifyInfo);
}
