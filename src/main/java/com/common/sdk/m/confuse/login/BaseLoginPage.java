package com.common.sdk.m.confuse.login;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.sdk.framework.interfaces.SdkResultCallback;
import com.common.sdk.framework.utils.CommonUtil;
import com.common.sdk.m.confuse.dialog2.LoginDialog;
import com.common.sdk.open.utils.StringDecoder;

public abstract class BaseLoginPage {

    protected LoginDialog controller;
    protected Activity activity;
    protected View rootView;
    protected ViewGroup container;
    protected SdkResultCallback callback;

    public BaseLoginPage(Activity activity, LoginDialog controller, ViewGroup container, SdkResultCallback callback) {
        this.activity = activity;
        this.controller = controller;
        this.container = container;
        this.callback = callback;
    }

    protected abstract String getLayoutName();

    protected abstract void initViews();

    public abstract void release();

    public void showToast(String tip) {
        // 必须在主线程执行
        if(activity!=null) {
            activity.runOnUiThread(new ToastRunnable(this,tip) );
        }
    }
    
    protected Activity getActivity() {
        return activity;
    }

    public synchronized View getView() {
        try {
            // 首次调用时加载布局并初始化控件
            if( rootView == null ) {
                rootView = LayoutInflater.from(activity).inflate(CommonUtil.getResourcesID(getLayoutName(), StringDecoder.o("bGF5b3V0"), activity), container, false);
                initViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }
}
