package com.common.sdk.m.interfaces;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.common.sdk.m.CommonSdkCallback;

import java.util.HashMap;

public interface MsdkInterface {
	void doInit(Context context, String param, CommonSdkCallback callback);
	
	void userLogin(Context context);

	void userSwitch(Context context);

	void userLogout(Context context);

	void serverSelect(HashMap<String, String> params);
	
	void roleCreate(HashMap<String, String> params);

	void roleEnterGame(HashMap<String, String> params);

	void roleLevelUp(HashMap<String, String> params);
	
	void roleChangeName(HashMap<String, String> params);
	
	void userPay(Context context, HashMap<String, String> params);

	void openUserNameAuth(Context context, boolean isTest);
	
	void doExitGame(Context context);

	void onPause();

	void onStop();

	void onRestart();

	void onResume();

	void onStart();

	void onDestroy();

	void onNewIntent(Intent intent);

	void onActivityResult(int requestCode, int resultCode, Intent data);

	void onConfigurationChanged(Configuration config);

	void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
