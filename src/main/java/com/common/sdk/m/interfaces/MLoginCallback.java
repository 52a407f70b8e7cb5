package com.common.sdk.m.interfaces;

import android.os.Bundle;

public interface MLoginCallback {
	void onSuccess(Bundle extra);

	void onFail(String msg);

	void onSwitch();
}
