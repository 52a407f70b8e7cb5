package com.common.sdk.m.confuse.login2;

import com.common.sdk.framework.interfaces.SdkResultCallback;
import com.common.sdk.framework.utils.CommonUtil;
import com.common.sdk.m.confuse.prefs.SdkPrefs;
import com.common.sdk.open.utils.StringDecoder;
import com.common.sdk.auth.app.login.AutoLoginDialog;

/**
 * 自动登录弹窗回调
 */
class AutoLoginHandler implements AutoLoginDialog.AutoLoginListener {
    final SdkImpl loginSdk;
    final SdkResultCallback callback;
    final String userName;
    final String userVname;
    final boolean autoLogin;

    AutoLoginHandler(SdkImpl loginSdk, SdkResultCallback callback, String userName, String userVname, boolean autoLogin) {
        this.loginSdk = loginSdk;
        this.callback = callback;
        this.userName = userName;
        this.userVname = userVname;
        this.autoLogin = autoLogin;
    }

    @Override
    public void autoEnd() {
        String token = SdkPrefs.getUserToken(SdkImpl.appContext);
        String idlogin = StringDecoder.decode("Y29tbW9uX3Nka19sb2dpbl9pbmc=");
        String loginIng = CommonUtil.getStringByName(idlogin, SdkImpl.appContext);
        loginSdk.payManager.verifyToken(userName, userVname, token, new AutoLoginCallback(this), false, loginIng);
    }

    @Override
    public void clickSwitch() {
        loginSdk.showAccountDialog(SdkImpl.appContext, callback);
    }
}
