package com.common.sdk.m.interfaces;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import java.util.HashMap;

public interface MsdkInterfaceExpand {
	void mInit(Context context);

	void mExitGame(Context context);

	void mRoleCreate(HashMap<String, String> params);

	void mRoleUpgrade(HashMap<String, String> params);

	void mRoleUpdate(HashMap<String, String> params);

	void mRoleEnterGame(HashMap<String, String> params);

	void mUserPay(Context context, HashMap<String, String> params);

	void mOpenUserNameAuth(Context context, boolean isTest);

	void mUserLogin(Context context);

	void mUserLogout(Context context);

	void mUserSwitch(Context context);

	void mOnPause();

	void mOnStop();

	void mOnRestart();

	void mOnStart();

	void mOnResume();

	void mOnDestroy();

	void mOnNewIntent(Intent intent);

	void mOnActivityResult(int requestCode, int resultCode, Intent data);

	void mOnConfigurationChanged(Configuration newConfig);

	void mOnRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

}
