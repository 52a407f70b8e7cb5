package com.common.sdk.auth.app.login;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.sdk.framework.utils.CommonUtil;
import com.common.sdk.m.confuse.prefs.PrefsStore;
import com.common.sdk.confuse.settings.UserSettings;
import com.common.sdk.open.utils.StringDecoder;

/**
 * 自动登录
 */
public class AutoLoginDialog extends Dialog {

    private int screenWidth;
    private int screenHeight;
    private TextView nameView;
    private Button switchButton;

    RelativeLayout contentLayout;
    Context context;

    int delayFactor = 1;

    @SuppressLint("HandlerLeak")
    Handler handler = new AutoLoginTimerHandler(this);

    AutoLoginListener listener;

    public AutoLoginDialog(Context context) {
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getContext().setTheme(CommonUtil.getResourcesID(StringDecoder.decode("Y29tbW9uX3Nka19kaWFsb2dfdGhlbWVfbWFpbg=="),
                StringDecoder.decode("c3R5bGU="), context));

        setContentView(CommonUtil.getResourcesID(StringDecoder.decode("Y29tbW9uX3Nka19sb2dpbl9hdXRvX25ldw=="),
                StringDecoder.decode("bGF5b3V0"), context));

        contentLayout = findViewById(CommonUtil.getResourcesID(StringDecoder.decode("bUNvbnRlbnQ="), StringDecoder.decode("aWQ="), context));

        setOnShowListener(new AutoLoginShowListener(this));

        nameView = findViewById(CommonUtil.getResourcesID(StringDecoder.decode("bG9naW5fYXV0b19uYW1l"), StringDecoder.decode("aWQ="), context));

        switchButton = findViewById(CommonUtil.getResourcesID(StringDecoder.decode("bG9naW5fYXV0b19zd2l0Y2g="), StringDecoder.decode("aWQ="), context));
        switchButton.setOnClickListener(new AutoLoginSwitchListener(this));

    }

    @Override
    public void show() {
        handler.sendEmptyMessageDelayed(0, 1700);
        super.show();
    }

    final void slideIn(View v, Context context) {
        TranslateAnimation animation = new TranslateAnimation(0, 0, -v.getBottom(), 0);
        animation.setDuration(200);
        animation.setFillAfter(true);
        v.startAnimation(animation);
    }

    final void slideOut(View v, Context context) {
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -v.getBottom());
        animation.setDuration(200);
        animation.setFillAfter(true);
        v.startAnimation(animation);
    }

    public interface AutoLoginListener {
        public void autoEnd();

        public void clickSwitch();
    }

    public void setName(CharSequence name) {
        if (UserSettings.isWechatLogin(context)) {
            // 如果路由设置的是wechat登陆， 那么验证上次是不是有wx信息
            String wxnickName = PrefsStore.getStringData(context, StringDecoder.decode("bmlja25hbWU="), StringDecoder.decode(""));
            if (!TextUtils.isEmpty(wxnickName)) {
                name = wxnickName;
            }
        }
        if (!TextUtils.isEmpty(name) && nameView != null) {
            nameView.setText(name);
        }
    }

    public void setListener(AutoLoginListener listener) {
        this.listener = listener;
    }
}
