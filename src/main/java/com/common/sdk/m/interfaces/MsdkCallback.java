package com.common.sdk.m.interfaces;

import android.os.Bundle;

public interface MsdkCallback {
	void onSuccess(Bundle extra);

	void onFail(String msg);
}
