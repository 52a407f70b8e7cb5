package com.common.sdk.confuse.api;

import android.content.Context;
import android.text.TextUtils;

import com.common.sdk.framework.http.HttpCallBack;
import com.common.sdk.framework.http.HttpManager;
import com.common.sdk.framework.http.HttpRequest;
import com.common.sdk.framework.pay.PayInfoBean;
import com.common.sdk.framework.utils.CommonUtil;
import com.common.sdk.framework.utils.RequestParamsBuilder;
import com.common.sdk.m.confuse.cipher.CipherHelper;
import com.common.sdk.m.confuse.prefs.SdkPrefs;
import com.common.sdk.confuse.util.HexDigest;
import com.common.sdk.confuse.util.Logger;
import com.common.sdk.open.utils.C;

import java.util.HashMap;

import org.json.JSONObject;

public class AccountApi {
	public final static String METHOD_POST = C.o("UE9TVA==");
	public final static String METHOD_GET = C.o("R0VU");
	
	private Context context;
	private HttpManager httpExecutor;
	
	public AccountApi(Context context) {
		this.context = context;
		httpExecutor = new HttpManager(context);
	}
	
	/**
	 * 帐号登陆
	 */
	public void loginByAccount(String userName, String password, HttpCallBack httpCallback, boolean isShowDialog, String msg) {
		try {
			if(TextUtils.isEmpty(msg)) {
				msg = CommonUtil.getStringByName(C.o("Y29tbW9uX3Nka190aXBzX3dhaXRpbmc="), context);
			}
			
			JSONObject uinfoJ = new JSONObject();
			uinfoJ.put(C.o("dW5hbWU="), userName);
			
			String encPswd = HexDigest.digest(password);
			
			uinfoJ.put(C.o("cGFzc3dvcmQ="), encPswd);
			
			
			String uinfo = CipherHelper.encryptWithGameKey(context, uinfoJ.toString());
			
			Logger.debug(C.o("dWluZm8gPSA=") + uinfo);
			
			HashMap<String, String> params2 = new HashMap<String, String>(); 
			params2.put(C.o("b3M="), C.o("YW5kcm9pZA=="));
			params2.put(C.o("aWRmYQ=="), CommonUtil.getPhoneIMEI(context));
			params2.put(C.o("dWluZm8="), uinfo);
			
			sendRequestPlain(
					C.o("UE9TVA=="),
					RemoteConfig.loginAccount, 
					params2, 
					isShowDialog, 
					msg, 
					httpCallback);
		} catch (Exception e) {
			Logger.debug(C.o("55m75b2V5Yqg5a+G5Ye66ZSZ"));
			e.printStackTrace();
		}
	}
	
	/**
	 * 手机登陆
	 */
	public void loginByMobile(String mobile, String code, HttpCallBack httpCallback, boolean isShowDialog, String msg) {
		try {
			JSONObject uinfoJ = new JSONObject();
			uinfoJ.put(C.o("bW9iaWxl"), mobile);
			String uinfo = CipherHelper.encryptWithGameKey(context, uinfoJ.toString());
			
			HashMap<String, String> params2 = new HashMap<String, String>(); 
			params2.put(C.o("dWluZm8="), uinfo);
			params2.put(C.o("Y29kZQ=="), code);
			params2.put(C.o("b3M="), C.o("YW5kcm9pZA=="));
			params2.put(C.o("aWRmYQ=="), CommonUtil.getPhoneIMEI(context));
			
			sendRequestPlain(
					C.o("UE9TVA=="),
					RemoteConfig.loginMobile, 
					params2, 
					isShowDialog, 
					msg, 
					httpCallback);
		} catch (Exception e) {
			e.printStackTrace();	
		}
	}
	
	/**
	 * 请求手机验证码
	 */
	public void bindMobile(String mobile, String type, String accessToken, HttpCallBack httpCallback, boolean isShowDialog) {
		HashMap<String, String> params = new HashMap<String, String>(); 
		params.put(C.o("cGlk"), SdkPrefs.getGamePid(context));
		params.put(C.o("Z2lk"), SdkPrefs.getGameId(context));
		
		params.put(C.o("bW9iaWxl"), mobile);
		params.put(C.o("dHlwZQ=="), type);
		params.put(C.o("YWTqHMMrS6Fhz7Av"), accessToken);
		
		long t = System.currentTimeMillis() / 1000;
		params.put(C.o("dG0="), C.o("") + t);
		
		sendRequest(C.o("UE9TVA=="),
				RemoteConfig.codeMobile, 
				params, 
				isShowDialog, 
				C.o("6I635Y+W6aqM6K+B56CB"),
				httpCallback);
	}
	
	/**
	 * 账号找回密码
	 */
	public void findPassword(String bindValue, String password, String code, HttpCallBack httpCallback, boolean isShowDialog) {
		HashMap<String, String> params = new HashMap<String, String>(); 
		params.put(C.o("cGlk"), SdkPrefs.getGamePid(context));
		params.put(C.o("Z2lk"), SdkPrefs.getGameId(context));
		

		params.put(C.o("YmluZF90eXBl"), C.o("bW9iaWxl"));
		params.put(C.o("YmluZF92"), bindValue);
		params.put(C.o("dHlwZQ=="), C.o("ZmluZHB3ZA=="));
		params.put(C.o("Y29kZQ=="), code);
		
		String encPswd = HexDigest.digest(password);
		params.put(C.o("cGFzc3dvcmQ="), encPswd);
		
		long t = System.currentTimeMillis() / 1000;
		params.put(C.o("dG0="), C.o("") + t);
		
		sendRequest(C.o("UE9TVA=="),
				RemoteConfig.findPwd, 
				params, 
				isShowDialog, 
				C.o(""), 
				httpCallback);
	}
	
	
	/**
	 * 向sdk服务器验证本地token登录
	 */
	public void verifyToken(String userName, String verifyName, String accessToken, HttpCallBack httpCallback, boolean isShowDialog, String msg) {
		HashMap<String, String> params = new HashMap<String, String>(); 
		
		JSONObject uinfoJ = new JSONObject();
		try {
			uinfoJ.put(C.o("dW5hbWU="), userName);
			uinfoJ.put(C.o("dm5hbWU="), verifyName);
			String uinfo = CipherHelper.encryptWithGameKey(context, uinfoJ.toString());
			params.put(C.o("dWluZm8="), uinfo);
		} catch (Exception e) {
			e.printStackTrace();
			
		}
		params.put(C.o("b3M="), C.o("YW5kcm9pZA=="));
		params.put(C.o("aWRmYQ=="), CommonUtil.getPhoneIMEI(context));
		params.put(C.o("YWTqHMMrS6Fhz7Av"), accessToken);
		
		sendRequestPlain(C.o("UE9TVA=="),
				RemoteConfig.loginToken, 
				params, 
				isShowDialog, 
				msg, 
				httpCallback);
	}
	
	/**
	 * 获取可用用户名
	 */
	public void getUserName(HttpCallBack httpCallback, boolean isShowDialog) {
		HttpRequest req = new HttpRequest();
		req.setUrl(RemoteConfig.userName);
		req.setShowDialog(isShowDialog);
		req.setMessage(C.o(""));
		req.setParams(new HashMap<String, String>());
		
		httpExecutor.get2(req, httpCallback);
	}
	
	/**
	 * 查询是否绑定信息
	 */
	public void queryBindInfo(String userName, HttpCallBack httpCallback) {
		HashMap<String, String> params = new HashMap<String, String>(); 
		params.put(C.o("cGlk"), SdkPrefs.getGamePid(context));
		params.put(C.o("Z2lk"), SdkPrefs.getGameId(context));
		
		params.put(C.o("dW5hbWU="), userName);
		
		long t = System.currentTimeMillis() / 1000;
		params.put(C.o("dG0="), C.o("") + t);
		
		sendRequest(C.o("UE9TVA=="),
				RemoteConfig.hasBindInfo, 
				params, 
				false,  
				C.o(""), 
				httpCallback);
	}
	
	/**
	 * 游客登陆
	 */
	public void loginAsVisitor(String visitorName, HttpCallBack httpCallback) {
		try {
			JSONObject uinfoJ = new JSONObject();
			uinfoJ.put(C.o("dW5hbWU="), visitorName);
			
			String uinfo = CipherHelper.encryptWithGameKey(context, uinfoJ.toString());
			
			Logger.debug(C.o("aW5mbyA9IA==") + uinfoJ.toString());
			Logger.debug(C.o("dWluZm8gPSA=") + uinfo);
			
			HashMap<String, String> params = new HashMap<String, String>(); 
			params.put(C.o("dWluZm8="), uinfo);
			params.put(C.o("b3M="), C.o("YW5kcm9pZA=="));
			params.put(C.o("aWRmYQ=="), CommonUtil.getPhoneIMEI(context));
			
			 sendRequestPlain(C.o("UE9TVA=="),
					RemoteConfig.loginVisitor,  
					params, 
					false, 
					C.o(""), 
					httpCallback);
			 
		} catch (Exception e) {
			
		}
	}
	
	
	/**
	 * 帐号注册
	 */
	public void register(String userName, String password, HttpCallBack httpCallback, boolean isShowDialog) {
		try {
			JSONObject uinfoJ = new JSONObject();
			uinfoJ.put(C.o("dW5hbWU="), userName);
			
			String encPswd = HexDigest.digest(password);
			
			uinfoJ.put(C.o("cGFzc3dvcmQ="), encPswd);
			
			
			String uinfo = CipherHelper.encryptWithGameKey(context, uinfoJ.toString());
			
			Logger.debug(C.o("dWluZm8gPSA=") + uinfo);
			
			HashMap<String, String> params2 = new HashMap<String, String>(); 
			params2.put(C.o("b3M="), C.o("YW5kcm9pZA=="));
			params2.put(C.o("aWRmYQ=="), CommonUtil.getPhoneIMEI(context));
			params2.put(C.o("dWluZm8="), uinfo);
			
			sendRequestPlain(C.o("UE9TVA=="),
					RemoteConfig.regAccount, 
					params2, 
					isShowDialog, 
					C.o(""), 
					httpCallback);
		} catch (Exception e) {
			e.printStackTrace();	
		}
	}
	
	/**
	 * 第三方登陆
	 */
	public void loginThird(String code, String authCode, HttpCallBack httpCallback) {
		try {
			JSONObject uinfoJ = new JSONObject();
			uinfoJ.put(C.o("Y29kZQ=="), authCode);
			
			String uinfo = CipherHelper.encryptWithGameKey(context, uinfoJ.toString());
			
			Logger.debug(C.o("aW5mbyA9IA==") + uinfoJ.toString());
			Logger.debug(C.o("dWluZm8gPSA=") + uinfo);
			
			HashMap<String, String> params2 = new HashMap<String, String>(); 
			params2.put(C.o("dHlwZQ=="), code);
			params2.put(C.o("dWluZm8="), uinfo);
			params2.put(C.o("Y29kZQ=="), authCode);
			
			params2.put(C.o("b3M="), C.o("YW5kcm9pZA=="));
			params2.put(C.o("aWRmYQ=="), CommonUtil.getPhoneIMEI(context));
			
			sendRequestPlain(C.o("UE9TVA=="),
					RemoteConfig.loginThird, 
					params2, 
					false, 
					C.o(""), 
					httpCallback);
		} catch (Exception e) {
			
		}
	}
	
	/**
	 * 提交订单
	 */
	public void submitOrder(PayInfoBean payParams, HttpCallBack httpCallback, boolean isShowDialog) {
		HashMap<String, String> params2 = new HashMap<String, String>(); 
		
		params2.put(C.o("YWTqHMMrS6Fhz7Av"), SdkPrefs.getUserToken(context));
		
		params2.put(C.o("YW10"), payParams.getMoney());
		// 游戏订单名称
		
		params2.put(C.o("Z29vZHNfbmFtZQ=="), payParams.getOrderName());
		// 游戏订单号
		params2.put(C.o("Z2FtZV9vcmRlcl9ubw=="), payParams.getOrderNo());
		
		params2.put(C.o("cm9sZV9uYW1l"), payParams.getRoleName());
		params2.put(C.o("cm9sZV9sZXZlbA=="), payParams.getRoleLevel());
		params2.put(C.o("cm9sZV9pZA=="), payParams.getRoleId());
		
		params2.put(C.o("c2VydmVyX2lk"), payParams.getServerId());
		params2.put(C.o("c2VydmVyX25hbWU="), payParams.getServerName());
		
		params2.put(C.o("aWRmYQ=="), CommonUtil.getPhoneIMEI(context));
		params2.put(C.o("b3M="), C.o("YW5kcm9pZA=="));
		
		// 游戏扩展字段
		params2.put(C.o("Z2FtZV9leHQ="), payParams.getOrderExt());
		
		
		sendRequestPlain(C.o("UE9TVA=="),
				RemoteConfig.orderCreate, 
				params2, 
				isShowDialog, 
				C.o(""), 
				httpCallback);
	}
	
	private void sendRequest(String type, String url, HashMap<String, String> params, boolean isShowDialog, String msg, HttpCallBack httpCallback) {
		if(TextUtils.isEmpty(url)) {
			httpCallback.onFail(404, C.o("dXJs5Li656m6"));
			return;
		}
		
		HttpRequest req = new HttpRequest();
		req.setUrl(url);
		
		req.setParams(RequestParamsBuilder.signParams(context, params));
		req.setShowDialog(isShowDialog);
		req.setMessage(msg);
		
		httpExecutor.setLogEnabled(Logger.debugEnabled);
		
		if(C.o("R0VU").equals(type)) {
			httpExecutor.get2(req, httpCallback);
		} else {
			httpExecutor.post2(req, httpCallback);
		}
	}
	
	private void sendRequestPlain(String type, String url, HashMap<String, String> params, boolean isShowDialog, String msg, HttpCallBack httpCallback) {
		if(TextUtils.isEmpty(url)) {
			httpCallback.onFail(404, C.o("dXJs5Li656m6"));
			return;
		}
		
		HttpRequest req = new HttpRequest();
		req.setUrl(url);
		
		req.setParams(RequestParamsBuilder.addGameParams(context, params));
		req.setShowDialog(isShowDialog);
		req.setMessage(msg);
		
		httpExecutor.setLogEnabled(Logger.debugEnabled);
		
		if(C.o("R0VU").equals(type)) {
			httpExecutor.get2(req, httpCallback);
		} else {
			httpExecutor.post2(req, httpCallback);
		}
	}
}
