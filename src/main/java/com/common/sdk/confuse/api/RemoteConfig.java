package com.common.sdk.confuse.api;

import com.common.sdk.open.utils.C;

import org.json.JSONObject;

public class RemoteConfig {
	public static String privacyUrl;
	public static String agreementUrl;
	
	public static String loginAccount = C.o(""); // 账号登录
	public static String loginMobile = C.o(""); // 手机登录
	public static String loginToken = C.o(""); // 本地token登录
	
	public static String userName = C.o(""); // 获取可用用户名
	
	public static String regAccount = C.o(""); // 账号注册
	public static String regMobile = C.o(""); // 手机注册
	
	public static String codeMobile = C.o(""); // 发送验证码
	
	public static String hasBindInfo = C.o(""); // 查询是否绑定信息
	
	public static String findPwd = C.o(""); // 找回密码
	
	public static String loginThird = C.o(""); // 第三方登录
	public static String loginVisitor = C.o(""); // 游客登录
	
	public static String orderCreate = C.o(""); // 提交订单
	public static String orderQuery = C.o(""); // 查询订单
	
	public static String playUrl = C.o("");
	
	public static void parseConfig(JSONObject configJson) {
		if(configJson == null) {
			return;
		}
		
		try {
			JSONObject apiJson = configJson.optJSONObject(C.o("YXBp"));
			if(apiJson != null) {
				userName = apiJson.optString(C.o("Z2V0VU5hbWU="), userName);
				
				JSONObject subJson = apiJson.optJSONObject(C.o("Y29kZQ=="));
				if(subJson != null) {
					codeMobile = subJson.optString(C.o("bW9iaWxl"), codeMobile);
				}
				
				subJson = apiJson.optJSONObject(C.o("cmVn"));
				if(subJson != null) {
					regAccount = subJson.optString(C.o("YWNjb3VudA=="), regAccount);
					regMobile = subJson.optString(C.o("bW9iaWxl"), regMobile);
				}
				
				subJson = apiJson.optJSONObject(C.o("bG9naW4="));
				if(subJson != null) {
					loginAccount = subJson.optString(C.o("YWNjb3VudA=="), loginAccount);
					loginMobile = subJson.optString(C.o("bW9iaWxl"), loginMobile);
					
					loginThird = subJson.optString(C.o("dGhpcmQ="), loginThird);
					
					loginToken = subJson.optString(C.o("dG9rZW4="), loginToken);
					loginVisitor = subJson.optString(C.o("dmlzaXRvcg=="), loginVisitor);
				}
				
				subJson = apiJson.optJSONObject(C.o("cGFzc3dvcmQ="));
				if(subJson != null) {
					hasBindInfo = subJson.optString(C.o("aGFzQmluZEluZm8="), hasBindInfo);
					findPwd = subJson.optString(C.o("ZmluZFB3ZA=="), findPwd);
				}
				
				subJson = apiJson.optJSONObject(C.o("b3JkZXI="));
				if(subJson != null) {
					orderCreate = subJson.optString(C.o("Y3JlYXRl"), orderCreate);
					orderQuery = subJson.optString(C.o("cXVlcnk="), orderQuery);
				}
			}
			
			JSONObject pageJson = configJson.optJSONObject(C.o("cGFnZQ==")); 
			if(pageJson != null) {
				agreementUrl = pageJson.optString(C.o("YWdyZWVtZW50"), agreementUrl);
				privacyUrl = pageJson.optString(C.o("cHJpdmFjeQ=="), privacyUrl);
				playUrl = pageJson.optString(C.o("cGxheQ=="), playUrl);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
