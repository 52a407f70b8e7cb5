package com.common.sdk.m.interfaces;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.HashMap;

public interface PlatformLogInterface {
	void LogInit(Context context);

	void LogLogin(Bundle extra);

	void LogRegister(Bundle extra);

	void LogRoleCreate(HashMap<String, String> params);

	void LogRoleEnterGame(HashMap<String, String> params);

	void LogPayFinish(Bundle extra);

	void LogRoleLevelUp(HashMap<String, String> params);

	void LogPause();

	void LogStop();

	void LogRestart();

	void LogResume();

	void LogStart();

	void LogDestroy();

	void LogNewIntent(Intent intent);

	void LogConfigurationChanged(Configuration newConfig);

	void LogActivityResult(int requestCode, int resultCode, Intent data);
}
