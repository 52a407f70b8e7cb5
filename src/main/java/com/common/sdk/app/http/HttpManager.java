package com.common.sdk.app.http;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.common.sdk.framework.http.HttpCallBack;
import com.common.sdk.framework.http.HttpRequest;
import com.common.sdk.framework.utils.CommonUtil;
import com.common.sdk.framework.utils.LogUtil;
import com.common.sdk.framework.utils.RequestParamsBuilder;
import com.common.sdk.m.CommonSdk;
import com.common.sdk.m.confuse.prefs.SdkPrefs;
import com.common.sdk.m.utils.SdkLog;
import com.common.sdk.open.utils.StringDecoder;

import java.util.HashMap;

/**
 * 用户http请求
 */
public class HttpManager {
    @SuppressLint("StaticFieldLeak")
    private static volatile HttpManager instance = null;
    private Context context;
    private com.common.sdk.framework.http.HttpManager httpClient;
    public static final String METHOD_POST = StringDecoder.decode("UE9TVA==");
    public static final String METHOD_GET = StringDecoder.decode("R0VU");

    public HttpManager(Context context) {
        this.context = context;
        httpClient = new com.common.sdk.framework.http.HttpManager(context);
    }

    public static HttpManager getInstance(Context context) {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager(context);
                }
            }
        }
        return instance;
    }

    public void checkUpdate(HttpCallBack callBack) {
        HashMap<String, String> params = new HashMap<>();
        // 添加请求参数
        params.put(StringDecoder.decode("Z2lk"), SdkPrefs.getGameId(context));
        params.put(StringDecoder.decode("cGlk"), SdkPrefs.getGamePid(context));
        params.put(StringDecoder.decode("bWlk"), SdkPrefs.getGameMid(context));
        params.put(StringDecoder.decode("cF9taWQ="), SdkPrefs.getGamePMid(context));
        params.put(StringDecoder.decode("c2RrX3ZlcnNpb24="), SdkPrefs.getSdkVersion(context));
        params.put(StringDecoder.decode("dG0="), StringDecoder.decode("") + System.currentTimeMillis() / 1000);
        //设置url地址、请求参数
        HttpRequest reqParams = new HttpRequest();
        reqParams.setUrl(ApiConfig.updateUrl);
        reqParams.setParams(RequestParamsBuilder.signParams(context, params));
        reqParams.setMessage(StringDecoder.decode(""));
        //显示信息
        httpClient.setLogEnabled(SdkLog.enabled);
        //请求接口
        this.httpClient.post2(reqParams, callBack);
    }

    public void reportDeviceInfo(HttpCallBack callBack, boolean showLoad) {
        HashMap<String, String> params = new HashMap<String, String>();
        // 添加请求参数
        params.put(StringDecoder.decode("Z2lk"), SdkPrefs.getGameId(context));
        params.put(StringDecoder.decode("cGlk"), SdkPrefs.getGamePid(context));
        params.put(StringDecoder.decode("bWlk"), SdkPrefs.getGameMid(context));
        params.put(StringDecoder.decode("cF9taWQ="), SdkPrefs.getGamePMid(context));
        params.put(StringDecoder.decode("dG0="), StringDecoder.decode("") + System.currentTimeMillis() / 1000);
        params.put(StringDecoder.decode("cGFja2FnZV9uYW1l"), context.getPackageName());
        params.put(StringDecoder.decode("aWRmdg=="), CommonUtil.getMacAddress(context));
        params.put(StringDecoder.decode("b3M="), StringDecoder.decode("YW5kcm9pZA=="));
        params.put(StringDecoder.decode("b3NfdmVy"), CommonUtil.getOSVersion());
        params.put(StringDecoder.decode("aWRmYQ=="), CommonUtil.getPhoneIMEI(context));
        params.put(StringDecoder.decode("c2RrX3ZlcnNpb24="), SdkPrefs.getSdkVersion(context));
        params.put(StringDecoder.decode("d3Bp"), StringDecoder.decode("") + CommonUtil.getWpixels(context));
        params.put(StringDecoder.decode("aHBp"), StringDecoder.decode("") + CommonUtil.getHpixels(context));
        params.put(StringDecoder.decode("ZGV2aWNlX2JyYW5k"), CommonUtil.getManufacturer());
        params.put(StringDecoder.decode("ZGV2aWNlX21vZGVs"), CommonUtil.getModel());
        params.put(StringDecoder.decode("bmV0"), CommonUtil.getNetWorkTypeName(context));
        params.put(StringDecoder.decode("bmV0X25hbWU="), CommonUtil.getNetWorkTypeName(context));
        // 附加平台扩展数据
        try {
            String extData = CommonSdk.getPlatform().getExtData(context);
            if (!TextUtils.isEmpty(extData) && !StringDecoder.decode("e30=").equals(extData)) {
                params.put(StringDecoder.decode("ZXh0"), extData);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        SdkLog.warnTagged(StringDecoder.decode("TVNBTWFuYWdlcg=="),
                StringDecoder.decode("QVBJX01fQ09MTEVDVF9ERVZJQ0UgY2xpZW50X2lkID0g") + params.get(StringDecoder.decode("aWRmYQ==")));
        //请求接口
        this.doRequest(StringDecoder.decode("UE9TVA=="), ApiConfig.deviceUrl, params, showLoad, callBack);
    }

    public void initSdk(HttpCallBack callBack, boolean showLoad) {
        HashMap<String, String> params = new HashMap<String, String>();
        // 添加请求参数
        params.put(StringDecoder.decode("Z2lk"), SdkPrefs.getGameId(context));
        params.put(StringDecoder.decode("cGlk"), SdkPrefs.getGamePid(context));
        params.put(StringDecoder.decode("bWlk"), SdkPrefs.getGameMid(context));
        params.put(StringDecoder.decode("cF9taWQ="), SdkPrefs.getGamePMid(context));
        params.put(StringDecoder.decode("c2RrX3ZlcnNpb24="), SdkPrefs.getSdkVersion(context));
        params.put(StringDecoder.decode("YXBwX3ZlcnNpb24="), CommonUtil.getAppInfo(context).getVersionName());
        params.put(StringDecoder.decode("b3M="), StringDecoder.decode("YW5kcm9pZA=="));
        params.put(StringDecoder.decode("aWRmYQ=="), CommonUtil.getPhoneIMEI(context));
        params.put(StringDecoder.decode("dG0="), StringDecoder.decode("") + System.currentTimeMillis() / 1000);
        //设置url地址、请求参数
        HttpRequest reqParams = new HttpRequest();
        reqParams.setUrl(ApiConfig.initUrl);
        reqParams.setParams(RequestParamsBuilder.signParams(context, params));
        reqParams.setShowDialog(showLoad);
        reqParams.setMessage(StringDecoder.decode(""));
        //显示信息
        httpClient.setLogEnabled(SdkLog.enabled);
        //请求接口
        this.httpClient.post2(reqParams, callBack);
    }

    public void fetchAdList(HttpCallBack callBack) {
        HashMap<String, String> params = new HashMap<String, String>();
        // 添加请求参数
        params.put(StringDecoder.decode("Z2lk"), SdkPrefs.getGameId(context));
        params.put(StringDecoder.decode("cGlk"), SdkPrefs.getGamePid(context));
        params.put(StringDecoder.decode("dG0="), StringDecoder.decode("") + System.currentTimeMillis() / 1000);
        //请求接口
        this.doRequest(METHOD_GET, ApiConfig.adListUrl, params, false, callBack);
    }

    public void loginWithPartnerData(String partnerLoginData, HttpCallBack callBack, boolean showLoad) {
        HashMap<String, String> params = new HashMap<String, String>();
        // 添加请求参数
        params.put(StringDecoder.decode("cGlk"), SdkPrefs.getGamePid(context));
        params.put(StringDecoder.decode("Z2lk"), SdkPrefs.getGameId(context));
        params.put(StringDecoder.decode("bWlk"), SdkPrefs.getGameMid(context));
        params.put(StringDecoder.decode("cF9taWQ="), SdkPrefs.getGamePMid(context));
        params.put(StringDecoder.decode("dG0="), StringDecoder.decode("") + System.currentTimeMillis() / 1000);
        params.put(StringDecoder.decode("b3M="), StringDecoder.decode("YW5kcm9pZA=="));
        params.put(StringDecoder.decode("aWRmdg=="), CommonUtil.getMacAddress(context));
        params.put(StringDecoder.decode("aWRmYQ=="), CommonUtil.getPhoneIMEI(context));
        params.put(StringDecoder.decode("cGFydG5lcl9sb2dpbl9kYXRh"), partnerLoginData);
        //请求接口
        this.doRequest(METHOD_POST, ApiConfig.loginUrl, params, showLoad, callBack);
    }

    public void submitPayment(HashMap<String, String> orderInfo, String partnerPayData, boolean showLoad, HttpCallBack callBack) {
        HashMap<String, String> params = new HashMap<String, String>();
        // 添加请求参数
        params.put(StringDecoder.decode("Z2lk"), SdkPrefs.getGameId(context));
        params.put(StringDecoder.decode("cGlk"), SdkPrefs.getGamePid(context));
        params.put(StringDecoder.decode("bWlk"), SdkPrefs.getGameMid(context));
        params.put(StringDecoder.decode("cF9taWQ="), SdkPrefs.getGamePMid(context));
        params.put(StringDecoder.decode("dG0="), StringDecoder.decode("") + System.currentTimeMillis() / 1000);
        params.put(StringDecoder.decode("YWNjZXNzX3Rva2Vu"), SdkPrefs.getUserToken(context));
        params.put(StringDecoder.decode("Z2FtZV9vcmRlcl9ubw=="), orderInfo.get(StringDecoder.decode("b3JkZXJfbm8=")));
        params.put(StringDecoder.decode("Z29vZHNfbmFtZQ=="), orderInfo.get(StringDecoder.decode("b3JkZXJfbmFtZQ==")));
        params.put(StringDecoder.decode("YW10"), orderInfo.get(StringDecoder.decode("bW9uZXk=")));
        params.put(StringDecoder.decode("b3M="), StringDecoder.decode("YW5kcm9pZA=="));
        params.put(StringDecoder.decode("aWRmYQ=="), CommonUtil.getPhoneIMEI(context));
        params.put(StringDecoder.decode("cm9sZV9uYW1l"), orderInfo.get(StringDecoder.decode("cm9sZV9uYW1l")));
        params.put(StringDecoder.decode("cm9sZV9pZA=="), orderInfo.get(StringDecoder.decode("cm9sZV9pZA==")));
        params.put(StringDecoder.decode("cm9sZV9sZXZlbA=="), orderInfo.get(StringDecoder.decode("cm9sZV9sZXZlbA==")));
        params.put(StringDecoder.decode("c2VydmVyX2lk"), orderInfo.get(StringDecoder.decode("c2VydmVyX2lk")));
        params.put(StringDecoder.decode("c2VydmVyX25hbWU="), orderInfo.get(StringDecoder.decode("c2VydmVyX25hbWU=")));
        params.put(StringDecoder.decode("cGFydG5lcl9wYXlfZGF0YQ=="), partnerPayData);
        params.put(StringDecoder.decode("c2RrX3Zlcg=="), SdkPrefs.getSdkVersion(context));
        params.put(StringDecoder.decode("Z2FtZV9leHQ="), orderInfo.get(StringDecoder.decode("b3JkZXJfZXh0")));
        //请求接口
        this.doRequest(METHOD_POST, ApiConfig.orderCreateUrl, params, showLoad, callBack);
    }

    public void reportRoleAction(String action, String roleInfo, boolean showLoad) {
        HashMap<String, String> params = new HashMap<String, String>();
        // 添加请求参数
        params.put(StringDecoder.decode("Z2lk"), SdkPrefs.getGameId(context));
        params.put(StringDecoder.decode("cGlk"), SdkPrefs.getGamePid(context));
        params.put(StringDecoder.decode("bWlk"), SdkPrefs.getGameMid(context));
        params.put(StringDecoder.decode("cF9taWQ="), SdkPrefs.getGamePMid(context));
        params.put(StringDecoder.decode("dG0="), StringDecoder.decode("") + System.currentTimeMillis() / 1000);
        params.put(StringDecoder.decode("YWNjZXNzX3Rva2Vu"), SdkPrefs.getUserToken(context));
        params.put(StringDecoder.decode("cm9sZV9pbmZv"), roleInfo);
        params.put(StringDecoder.decode("YWN0aW9u"), action);
        params.put(StringDecoder.decode("b3M="), StringDecoder.decode("YW5kcm9pZA=="));
        params.put(StringDecoder.decode("aWRmYQ=="), CommonUtil.getPhoneIMEI(context));
        //请求接口
        this.doRequest(METHOD_POST, ApiConfig.roleUrl, params, showLoad, new RoleLogCallback(this, action, roleInfo));
    }

    public void doRequest(String method, String url, HashMap<String, String> params, boolean showLoad, HttpCallBack callBack) {
        if (TextUtils.isEmpty(url)) {
            callBack.onFail(404, StringDecoder.decode("dXJs5Li656m6"));
            LogUtil.debug(HttpManager.class.getName() + StringDecoder.decode("IDogLS0tLS0tLS0tLS0tPnVybOS4uuepug=="));
            return;
        }
        //设置url地址、请求参数
        HttpRequest reqParams = new HttpRequest();
        reqParams.setUrl(url);
        reqParams.setParams(RequestParamsBuilder.addBasicParams(context, params));
        reqParams.setShowDialog(showLoad);
        reqParams.setMessage(StringDecoder.decode(""));
        //显示信息
        httpClient.setLogEnabled(SdkLog.enabled);
        //显示信息
        httpClient.setLogEnabled(SdkLog.enabled);
        //请求接口
        if (StringDecoder.decode("UE9TVA==").equals(method)) {
            this.httpClient.post2(reqParams, callBack);
        } else {
            this.httpClient.get2(reqParams, callBack);
        }
    }

    public void onStatus(String title, String content) {

    }

    public void onMessage(String content) {

    }
}
