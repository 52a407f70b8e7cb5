package com.common.sdk.framework.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import com.common.sdk.framework.utils.LogUtil;
import com.common.sdk.open.utils.StringDecoder;
import com.common.sdk.s.core.activity.CommonSdkBaseActivity;

public class SdkWebActivity extends CommonSdkBaseActivity{

    private String url;
    private SdkWebDialog dialog;

    private Context context;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(dialog != null){
            dialog.dispatchActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        Bundle extras = this.getIntent().getExtras();
        url = extras.getString(StringDecoder.decode("dXJs"));
        LogUtil.info(StringDecoder.decode("V2Vi6aG15Yqg6L29dXJsOg==")+url);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        if(TextUtils.isEmpty(url)){
            return;
        }
        dialog = new SdkWebDialog(context);
        dialog.setTransparentBackground(true);
        dialog.setCloseOnBack(true);
        dialog.setUrl(url);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(new ActivityDismissListener(this));
        dialog.setJsInterface(null);
        dialog.show();
    }

    //页面销毁，释放对应的资源
    @Override
    protected void onDestroy() {
        if(dialog != null){
            dialog.release();
        }
        super.onDestroy();
    }
}
