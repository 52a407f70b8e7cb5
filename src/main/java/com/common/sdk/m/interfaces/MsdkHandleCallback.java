package com.common.sdk.m.interfaces;

public interface MsdkHandleCallback {
	void callback(String result);
}
