package com.common.sdk.m.confuse.bridge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.common.sdk.framework.web.SdkWebDialog;
import com.common.sdk.m.confuse.prefs.SdkPrefs;
import com.common.sdk.app.http.ApiConfig;
import com.common.sdk.app.http.HttpManager;
import com.common.sdk.open.interfaces.CommonCallback;
import com.common.sdk.open.utils.OUtils;
import com.common.sdk.open.utils.StringDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class SceneManager {
    static JSONObject sceneConfig = new JSONObject();
    private static Map<String, Dialog> sceneDialogs = new HashMap<>();
    private static Map<String, CommonCallback> sceneCallbacks = new ConcurrentHashMap<>();
    private static Map<String, JSONObject> sceneParams = new ConcurrentHashMap<>();
    private static Map<String, Boolean> sceneShowing = new ConcurrentHashMap<>();

    static void removeScene(String sceneName){
        try {
            sceneDialogs.remove(sceneName);
            sceneParams.remove(sceneName);
            sceneShowing.remove(sceneName);
            sceneCallbacks.remove(sceneName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openScene(Activity activity, JSONObject config, CommonCallback callback){
        final String sceneKey = config.optString(StringDecoder.decode("c2NlbmVz"));

        sceneCallbacks.put(sceneKey,callback);
        sceneParams.put(sceneKey, config);
        Dialog dialog = sceneDialogs.get(sceneKey);
        if(dialog != null){
            if(!dialog.isShowing()){
                dialog.show();
            }
        }else {
            sceneShowing.put(sceneKey, true);
            createSceneDialog(activity, config, callback);
        }
    }

    public static void dispatchScene(Activity activity, JSONObject config, CommonCallback callback){
        OUtils.log(StringDecoder.decode("aGFuZGxlQWRFdmVudCBjb25maWcgPSA=")+config);
        if(StringDecoder.decode("YmhfZ2FtZV9hZF9sb2Fk").equals(config.optString(StringDecoder.decode("bWV0aG9k")))){
            createSceneDialog(activity, config, callback);
        }else{
            openScene(activity, config, callback);
        }
    }

    public static void createSceneDialog(Activity activity, JSONObject config, CommonCallback callback){
        try {
            final String sceneKey = config.optString(StringDecoder.decode("c2NlbmVz"));

            JSONObject sceneConf = sceneConfig.optJSONObject(sceneKey);
            if(sceneConf == null){
                OUtils.callback(callback, 2, StringDecoder.decode("c2NlbmVzIGRhdGEgZW1wdHk="));
                removeScene(sceneKey);
                return;
            }

            String url = sceneConf.optString(StringDecoder.decode("dXJs"));
            if(TextUtils.isEmpty(url)){
                OUtils.callback(callback, 2, StringDecoder.decode("c2NlbmVzIHVybCBlbXB0eQ=="));
                removeScene(sceneKey);
                return;
            }

            boolean isTransparent = config.optBoolean(StringDecoder.decode("aXNUcmFuc3BhcmVudA=="), false);
            boolean isCancelable = config.optBoolean(StringDecoder.decode("aXNDYW5jZWxhYmxl"), false);

            isTransparent = sceneConf.optBoolean(StringDecoder.decode("aXNUcmFuc3BhcmVudA=="), isTransparent);
            isCancelable = sceneConf.optBoolean(StringDecoder.decode("aXNDYW5jZWxhYmxl"), isCancelable);

            sceneCallbacks.put(sceneKey,callback);
            sceneParams.put(sceneKey,config);

            JSONObject params = config.optJSONObject(StringDecoder.decode("YXJnc19iaF9nYW1lX2FkX3BhcmFtcw=="));
            if(params != null && params.length() >0){
                // 拼成带参数的地址
                StringBuilder sb = new StringBuilder(url);
                sb.append(StringDecoder.decode(url.contains(StringDecoder.decode("Pw==")) ? "Jg==" : "Pw=="));
                Iterator<String> keys = params.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    sb.append(key).append(StringDecoder.decode("PQ==")).append(params.optString(key)).append(StringDecoder.decode("Jg=="));
                }
                sb.setLength(sb.length() - 1);
                url = sb.toString();
            }

            final SdkWebDialog dialog = new SdkWebDialog(activity);
            dialog.setUrl(url);
            dialog.setTransparentBackground(isTransparent);
            dialog.setCancelable(isCancelable);
            dialog.setCanceledOnTouchOutside(isCancelable);
            dialog.setGoBackEnabled(false);
            dialog.setLoadingEnabled(false);
            dialog.setOnDismissListener(new SceneDismissListener(sceneKey));
            dialog.setCallback(new ForwardCallback(callback));
            SceneJsInterface ji = new SceneJsInterface(activity, dialog, callback);
            dialog.setJsInterface(ji);
            dialog.reload();

            sceneDialogs.put(sceneKey,dialog);

            if(OUtils.isShowNow(sceneShowing,sceneKey)){
                sceneShowing.put(sceneKey,false);
                openScene(activity, config, sceneCallbacks.get(sceneKey));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportGameInfo(Context context) {
        HashMap<String, String> data = new HashMap<>();
        data.put(StringDecoder.decode("Z2lk"), SdkPrefs.getGameId(context));
        data.put(StringDecoder.decode("cGlk"), SdkPrefs.getGamePid(context));
        data.put(StringDecoder.decode("cF9taWQ="), SdkPrefs.getGamePMid(context));
        data.put(StringDecoder.decode("bWlk"), SdkPrefs.getGameMid(context));
        data.put(StringDecoder.decode("dG0="), StringDecoder.decode("") + (System.currentTimeMillis()/1000));
        HttpManager.getInstance(context).doRequest(StringDecoder.decode("R0VU"), ApiConfig.adGameConfUrl, data, false, new AdDataCallBack());
    }
}
