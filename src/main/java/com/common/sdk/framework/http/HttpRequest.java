package com.common.sdk.framework.http;

import java.util.HashMap;

public class HttpRequest {
    /**
     * 链接地址
     */
    private String url;
    /**
     * 参数
     */
    private HashMap<String, String> params;
    /**
     * 是否显示dialog,默认不显示
     * true:显示，false：不显示
     */
    private boolean showDialog;
    /**
     * 如果显示dialog，则需要传入与此对应的message内容
     */
    private String message;

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return this.url;
    }

    public boolean isShowDialog() {
        return this.showDialog;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    public HashMap<String, String> getParams() {
        return this.params;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
