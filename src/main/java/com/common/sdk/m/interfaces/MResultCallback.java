package com.common.sdk.m.interfaces;

public interface MResultCallback {
	void onSuccess();

	void onFail(String msg);
}
