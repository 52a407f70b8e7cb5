package com.common.sdk.confuse.api;

import com.common.sdk.framework.interfaces.ResultCallback;
import com.common.sdk.framework.interfaces.SdkResultCallback;
import com.common.sdk.open.utils.C;

class LoginResultCallback implements ResultCallback {
	final SdkResultCallback callback;
	final LoginManager owner;
	
	LoginResultCallback(LoginManager owner, SdkResultCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onSuccess() {
		callback.onFail(C.o("bG9naW5fZmFpbA=="));
	}

	@Override
	public void onFail(String message) {
		
	}
}
