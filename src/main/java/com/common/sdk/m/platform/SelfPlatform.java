package com.common.sdk.m.platform;

import android.content.Context;

import com.common.sdk.platform.controller.PlatformCore;
import com.common.sdk.open.utils.StringDecoder;

public class SelfPlatform extends PlatformCore {
	@Override
	public void onStop() {
		super.onStop();
		sdk.onStop();
	}

	@Override
	public void onResume() {
		super.onResume();
		sdk.onResume();
	}
 
    @Override
    public void onPause() {
        super.onPause();
        sdk.onPause();
    }
	
	@Override
	public void mInit(Context mContext) {
		doInitS(mContext);
	}

	@Override
	public void mUserLogin(Context mContext) {
		userLoginS(mContext);
	}

	@Override
	public void mUserSwitch(Context mContext) {
		userSwitchS(mContext);
	}

	@Override
	public void mUserLogout(Context mContext) {
		getPlatformCallBack().onLogoutSuccess();
	}

	@Override
	public void mOpenUserNameAuth(Context mContext, boolean mIsDebug) {
		openUserNameAuth4S(mContext, mIsDebug);
	}

	@Override
	public void mExitGame(Context mContext) {
		exitGameS(mContext);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		sendLog(StringDecoder.decode("5bmz5Y+w6ZSA5q+B5oKs5rWu56qX5pyN5Yqh"));
		sdk.destroy(context);
	}

	@Override
	public boolean isOldSdk() {
		return true;
	}
}
