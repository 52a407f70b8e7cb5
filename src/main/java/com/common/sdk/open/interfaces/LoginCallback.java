package com.common.sdk.open.interfaces;

public interface LoginCallback extends CommonCallback {

}
