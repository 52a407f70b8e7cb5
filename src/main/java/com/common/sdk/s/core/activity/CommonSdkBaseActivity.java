package com.common.sdk.s.core.activity;

import android.app.Activity;
import android.os.Bundle;

import com.common.sdk.framework.utils.WindowUiUtil;

public class CommonSdkBaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUiUtil.applyWindowFlags(getWindow());
    }

}
