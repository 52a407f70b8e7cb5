package com.common.sdk.m.platform;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.common.sdk.m.interfaces.PlatformLogInterface;

import java.util.HashMap;

public class BasePlatformLogger implements PlatformLogInterface {


    public BasePlatformLogger(Context context) {
    }

    @Override
    public void LogLogin(Bundle b) {
    }

    @Override
    public void LogRegister(Bundle b) {
    }

    public void LogOrderCreate(Bundle b) {
    }

    @Override
    public void LogPayFinish(Bundle b) {
    }

    @Override
    public void LogRoleCreate(HashMap<String, String> h) {
    }

    @Override
    public void LogRoleEnterGame(HashMap<String, String> h) {
    }

    @Override
    public void LogRoleLevelUp(HashMap<String, String> h) {
    }

    public void LogLogoutSuccess() {
    }

    public void LogRewarded() {

    }

    @Override
    public void LogResume() {

    }

    @Override
    public void LogPause() {

    }

    @Override
    public void LogRestart() {

    }

    @Override
    public void LogDestroy() {

    }

    @Override
    public void LogNewIntent(Intent intent) {

    }

    @Override
    public void LogActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void LogConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void LogInit(Context context) {

    }

    @Override
    public void LogStart() {

    }

    @Override
    public void LogStop() {

    }

}
