package com.common.sdk.auth.app.login;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.common.sdk.framework.utils.CommonUtil;
import com.common.sdk.framework.utils.ToastUtils;
import com.common.sdk.open.utils.StringDecoder;

/**
 * 登录绑定弹出框
 */
public class LoginBindDialog extends Dialog {

    private FrameLayout rootLayout;

    private Context context;
    private int screenWidth;
    private int screenHeight;
    @SuppressLint("HandlerLeak")
    private Handler handler = new LoginBindHandler(this);

    public LoginBindDialog(Context context) {
        super(context);
        this.context = context;
        WindowManager wm = (WindowManager) context
                .getSystemService(StringDecoder.decode("d2luZG93"));
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getContext().setTheme(CommonUtil.getResourcesID(StringDecoder.decode("Y29tbW9uX3Nka19sb2dpbmRpYWxvZ190aGVtZQ=="),
                StringDecoder.decode("c3R5bGU="), context));
        setContentView(CommonUtil.getResourcesID(StringDecoder.decode("Y29tbW9uX3Nka19kaWFsb2dfYmluZA=="),
                StringDecoder.decode("bGF5b3V0"), context));

        rootLayout = findViewById(CommonUtil.getResourcesID(StringDecoder.decode("Y29udGVudA=="), StringDecoder.decode("aWQ="), context));
        FrameLayout.LayoutParams lp = null;
        if (CommonUtil.isScreenLandscape(context)) {
            // 横屏取屏幕宽度的60%
            double width = (double) screenWidth * 0.6;
            lp = new FrameLayout.LayoutParams((int) width, (int) (width * 0.65));
        } else {
            // 竖屏取屏幕宽度的90%
            double width = (double) screenWidth * 0.9;
            lp = new FrameLayout.LayoutParams((int) width, (int) (width * 0.65));
        }

        lp.gravity = Gravity.CENTER;
        rootLayout.setLayoutParams(lp);

        Bitmap bigBmp = BitmapFactory.decodeResource(context.getResources(),
                CommonUtil.getResourcesID(StringDecoder.decode("Y29tbW9uX3Nka19sb2dpbl9iZ19kaWFsb2c="), StringDecoder.decode("ZHJhd2FibGU="), context));
        if (bigBmp != null) {
            rootLayout.setBackground(new BitmapDrawable(context.getResources(),
                    ToastUtils.createRoundConerImage(bigBmp, CommonUtil.dip2px(context, 6))));
        }
    }

    /**
     * 点击返回键之后隐藏
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                handler.sendEmptyMessageDelayed(0,500);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }


}
