package com.common.sdk.app.http;

import com.common.sdk.open.utils.OUtils;
import com.common.sdk.open.utils.StringDecoder;

import org.json.JSONObject;

public class ApiConfig {
    public static String baseUrl = StringDecoder.decode("");
    public static String initUrl = StringDecoder.decode("");
    public static String updateUrl = StringDecoder.decode("");
    public static String deviceUrl = StringDecoder.decode("");
    public static String roleUrl = StringDecoder.decode("");
    public static String runLogUrl = StringDecoder.decode("");
    public static String shieldLogUrl = StringDecoder.decode("");

    //// 订单相关
    public static String orderCreateUrl = StringDecoder.decode("");
    public static String orderQueryUrl = StringDecoder.decode("");

    //// 用户相关
    public static String loginUrl = StringDecoder.decode("");
    public static String bindId = StringDecoder.decode("");
    public static String bindIdConf = StringDecoder.decode("");
    public static String bindInfo = StringDecoder.decode("");

    public static String reservedUrl = StringDecoder.decode("");

    public static String pageId = StringDecoder.decode("");
    public static String gameListUrl = StringDecoder.decode("");
    public static String adListUrl = StringDecoder.decode("");
    public static String adGameConfUrl = StringDecoder.decode("");
    public static String adGameConfV2Url = StringDecoder.decode("");

    public static String trackUrl1 = StringDecoder.decode("aHR0cHM6Ly9nZ3h5eC5rdW55dWZ1bi5jb20vYXBpL2xvZy90Z29ubG9hZA==");

    public static String trackUrl2 = StringDecoder.decode("aHR0cHM6Ly9nZ3h5eC5rdW55dWZ1bi5jb20vYXBpL2xvZy90Z2V4cG9zdXJl");

    public static String trackUrl3 = StringDecoder.decode("aHR0cHM6Ly9nZ3h5eC5rdW55dWZ1bi5jb20vYXBpL2xvZy90Z2NsaWNr");

    public static String trackUrl4 = StringDecoder.decode("aHR0cHM6Ly9nZ3h5eC5rdW55dWZ1bi5jb20vYXBpL2xvZy90Z3RyYW5zZm9ybQ==");

    public static String trackUrl5 = StringDecoder.decode("aHR0cHM6Ly9nZ3h5eC5rdW55dWZ1bi5jb20vYXBpL2xvZy90Z3Jld2FyZA==");

    public static String trackUrl6 = StringDecoder.decode("aHR0cHM6Ly9nZ3h5eC5rdW55dWZ1bi5jb20vYXBpL2xvZy90Z2Rvd25sb2Fk");

    public static String trackUrl7 = StringDecoder.decode("aHR0cHM6Ly9nZ3h5eC5rdW55dWZ1bi5jb20vYXBpL2xvZy90Z2Rvd25sb2FkZWQ=");


    public static String placeholder = StringDecoder.decode("");

    public static void setHost(String host) {
        baseUrl = StringDecoder.decode("aHR0cHM6Ly9nYXBpLg==") + host;
        OUtils.log(StringDecoder.decode("Y29uZmlnIEhPU1QgPSA=") + baseUrl);
        refreshUrls();
    }

    public static void setHostUrl(String hostUrl) {
        baseUrl = hostUrl;
        OUtils.log(StringDecoder.decode("Y29uZmlnIEhPU1RfVVJMID0g") + baseUrl);
        refreshUrls();
    }

    private static void refreshUrls() {
        initUrl = ApiConfig.baseUrl + StringDecoder.decode("L3Nkay9zeS9pbml0");
        updateUrl = ApiConfig.baseUrl + StringDecoder.decode("L3Nkay9zeS9pbml0L3VwZGF0ZQ==");
        deviceUrl = ApiConfig.baseUrl + StringDecoder.decode("L2xvZy9kZXZpY2U=");
        OUtils.log(StringDecoder.decode("Y29uZmlnIElOSVQgPSA=") + initUrl);
        OUtils.log(StringDecoder.decode("Y29uZmlnIFVQREFURSA9IA==") + updateUrl);
        OUtils.log(StringDecoder.decode("Y29uZmlnIERFVklDRSA9IA==") + deviceUrl);
    }

    public static void parseConfig(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            JSONObject api = jsonObject.optJSONObject(StringDecoder.decode("YXBp"));
            if (api != null) {
                JSONObject tmpObj0 = api.optJSONObject(StringDecoder.decode("b3JkZXI="));
                if (tmpObj0 != null) {
                    orderCreateUrl = tmpObj0.optString(StringDecoder.decode("Y3JlYXRl"), ApiConfig.orderCreateUrl);
                    orderQueryUrl = tmpObj0.optString(StringDecoder.decode("cXVlcnk="), ApiConfig.orderQueryUrl);
                }

                tmpObj0 = api.optJSONObject(StringDecoder.decode("YWR2"));
                if (tmpObj0 != null) {
                    adListUrl = tmpObj0.optString(StringDecoder.decode("bGlzdA=="), ApiConfig.adListUrl);
                    adGameConfUrl = tmpObj0.optString(StringDecoder.decode("YWR2R2FtZUNvbmY="), ApiConfig.adGameConfUrl);
                    adGameConfV2Url = tmpObj0.optString(StringDecoder.decode("YWR2R2FtZUNvbmZWMg=="), ApiConfig.adGameConfV2Url);
                }

                tmpObj0 = api.optJSONObject(StringDecoder.decode("bG9n"));
                if (tmpObj0 != null) {
                    roleUrl = tmpObj0.optString(StringDecoder.decode("cm9sZQ=="), ApiConfig.roleUrl);
                    runLogUrl = tmpObj0.optString(StringDecoder.decode("cnVu"), ApiConfig.runLogUrl);
                    shieldLogUrl = tmpObj0.optString(StringDecoder.decode("c2h1emlsbQ=="), ApiConfig.shieldLogUrl);
                }

                loginUrl = api.optString(StringDecoder.decode("bG9naW4="), ApiConfig.loginUrl);
                tmpObj0 = api.optJSONObject(StringDecoder.decode("YmluZA=="));
                if (tmpObj0 != null) {
                    bindId = tmpObj0.optString(StringDecoder.decode("aWQ="), ApiConfig.bindId);
                    bindIdConf = tmpObj0.optString(StringDecoder.decode("aWRDb25m"), ApiConfig.bindIdConf);
                    bindInfo = tmpObj0.optString(StringDecoder.decode("aWRJbmZv"), ApiConfig.bindInfo);
                }
            }

            JSONObject page = jsonObject.optJSONObject(StringDecoder.decode("cGFnZQ=="));
            if (page != null) {
                pageId = page.optString(StringDecoder.decode("aWQ="), ApiConfig.pageId);
                gameListUrl = page.optString(StringDecoder.decode("Z2FtZUxpc3Q="), ApiConfig.gameListUrl);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
