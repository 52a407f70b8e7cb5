package com.common.sdk.platform.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.common.sdk.framework.permission.PermissionCallback;
import com.common.sdk.framework.permission.PermissionRequester;
import com.common.sdk.m.CommonSdkCallback;
import com.common.sdk.m.confuse.entry.SdkEntry;
import com.common.sdk.m.interfaces.MsdkInterfaceExpand;
import com.common.sdk.m.model.bean.MsdkBean;
import com.common.sdk.open.interfaces.CommonCallback;
import com.common.sdk.open.utils.OUtils;
import com.common.sdk.open.utils.StringDecoder;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * SDK核心代码
 */
public abstract class PlatformCore extends PlatformManager implements MsdkInterfaceExpand {

    public Context getPlatformContext() {
        return context;
    }

    public MsdkBean getPlatformConfig() {
        return sdkBean;
    }

    public CommonSdkCallback getPlatformCallBack() {
        return callback;
    }

    public void setPlatformCallBack(CommonSdkCallback value) {
        callback = value;
    }

    public String getPlatformPayData() {
        return payPrefix;
    }

    public void setPlatformPayData(String data) {
        payPrefix = data;

    }

    public boolean isNeedInputMoney() {
        return moneySelectEnabled;
    }

    public void setNeedInputMoney(boolean value) {
        moneySelectEnabled = value;
    }

    public HashMap<String, String> getRoleInfos() {
        return roleInfos;
    }

    public void setRoleInfos(HashMap<String, String> roleInfo) {
        this.roleInfos = roleInfo;
    }

    public SdkEntry getPlatformSingle() {
        return sdk;
    }

    public void setPlatformContext(Context context) {
        this.context = context;
    }

    public void setPlatformConfig(MsdkBean bean) {
        this.sdkBean = bean;
    }

    /**
     * 处理自定义的特殊接口
     */
    public void handle(Activity activity, JSONObject jsonObject, final CommonCallback callback) {

    }

    public void beforeInit(Context context, final CommonCallback callback) {
        OUtils.callback(callback, 1);
    }

    @Override
    public void doInit(Context context, String payData, CommonSdkCallback callback) {
        setPlatform(this, context);
        super.doInit(context, payData, callback);
    }


    /**
     * 在申请权限之前执行
     */
    public void prePermission(Context context) {

    }

    /**
     * 执行申请权限，可以重载该方法
     */
    public void requestPermissions(final Activity activity, final String[] permissions, PermissionCallback permissionCallback) {
        PermissionRequester.requestPermissionsIfNeeded(activity, permissions, permissionCallback);
    }

    /**
     * 额外数据
     */
    public String getExtData(Context context) {
        String d = StringDecoder.decode("");
        return d;
    }

    @Override
    public void mInit(Context context) {
    }

    @Override
    public void mUserLogin(Context context) {
    }

    @Override
    public void mUserSwitch(Context context) {
    }

    @Override
    public void mUserLogout(Context context) {
    }

    @Override
    public void mUserPay(Context context, HashMap<String, String> extras) {
    }

    @Override
    public void mExitGame(Context context) {
    }

    @Override
    public void mOpenUserNameAuth(Context context, boolean needAuth) {
    }

    @Override
    public void mRoleCreate(HashMap<String, String> extras) {
    }

    @Override
    public void mRoleUpdate(HashMap<String, String> extras) {
    }

    @Override
    public void mRoleUpgrade(HashMap<String, String> extras) {
    }

    @Override
    public void mRoleEnterGame(HashMap<String, String> extras) {
    }

    public void mOnCreate(Context context, Bundle bundle) {

    }

    @Override
    public void mOnDestroy() {

    }

    @Override
    public void mOnNewIntent(final Intent intent) {
    }

    @Override
    public void mOnStart() {

    }

    @Override
    public void mOnRestart() {

    }

    @Override
    public void mOnPause() {
    }

    @Override
    public void mOnStop() {

    }

    @Override
    public void mOnResume() {

    }

    @Override
    public void mOnActivityResult(int i, int i1, Intent intent) {

    }

    @Override
    public void mOnConfigurationChanged(Configuration config) {

    }

    public void mOnWindowFocusChanged(boolean hasFocus) {

    }

    public void mOnBackPressed() {

    }

    @Override
    public void mOnRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    public void mOnRestoreInstanceState(Bundle savedInstanceState) {

    }

    public void mOnSaveInstanceState(Bundle outState) {

    }
}
