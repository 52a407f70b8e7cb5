package com.common.sdk.m.model;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.common.sdk.framework.utils.CommonUtil;
import com.common.sdk.m.confuse.bridge.GdtChannelModule;
import com.common.sdk.m.confuse.bridge.HumeBridge;
import com.common.sdk.m.confuse.bridge.ValueParserBridge;
import com.common.sdk.m.confuse.prefs.SdkPrefs;
import com.common.sdk.m.model.bean.MAppBean;
import com.common.sdk.m.utils.SdkLog;
import com.common.sdk.open.utils.StringDecoder;

import java.util.Properties;

import org.json.JSONObject;

public class GameConfigLoader {
	public static String gameConfigFile = StringDecoder.decode("Q29tbW9uU2RrR2FtZS5pbmk=");
	/** 缓存 AppBean 实例，避免重复读取配置 */
	private static MAppBean cachedAppBean = null;

	public static MAppBean loadAppBean(Context context) {
		// 优先返回缓存，避免重复读取文件
		if (cachedAppBean != null) {
			return cachedAppBean;
		}
		MAppBean appBean = new MAppBean();
		Properties properties = CommonUtil.readPropertites(context, gameConfigFile);
		if (properties != null) {
			String gid = properties.getProperty(StringDecoder.decode("Z2lk"));
			String pid = properties.getProperty(StringDecoder.decode("cGlk"));
			String mid = properties.getProperty(StringDecoder.decode("bWlk"));
			String p_mid = properties.getProperty(StringDecoder.decode("cF9taWQ="));
			String sdkVersion = properties.getProperty(StringDecoder.decode("c2RrdmVyc2lvbg=="));
			String sdkVer = StringDecoder.decode("MS4xLjI=");
			String sdkDebug = properties.getProperty(StringDecoder.decode("c2RrX2RlYnVn"));

			// 开关开启时，用渠道配置覆盖 p_mid 和 mid
			String primaryChannelFlag = properties.getProperty(StringDecoder.decode("dHRIdW1l"), StringDecoder.decode("MA=="));
			SdkLog.warn(StringDecoder.decode("VFRIdW1lTW9kdWxlLXR0SHVtZSA9IA==") + primaryChannelFlag);
			if (StringDecoder.decode("MQ==").equals(primaryChannelFlag)) {
				try {
					JSONObject primaryConfig = HumeBridge.getChannelConfig(context);
					if (primaryConfig.has(StringDecoder.decode("cF9taWQ="))) {
						p_mid = primaryConfig.optString(StringDecoder.decode("cF9taWQ="));
						SdkLog.warn(StringDecoder.decode("Y2hhbmdlIHBfbWlkIFs=") + properties.getProperty(StringDecoder.decode("cF9taWQ=")) + StringDecoder.decode("IC0tPiA=") + p_mid + StringDecoder.decode("XQ=="));
					}
					if (primaryConfig.has(StringDecoder.decode("bWlk"))) {
						mid = primaryConfig.optString(StringDecoder.decode("bWlk"));
						SdkLog.warn(StringDecoder.decode("Y2hhbmdlIG1pZCBb") + properties.getProperty(StringDecoder.decode("bWlk")) + StringDecoder.decode("IC0tPiA=") + mid + StringDecoder.decode("XQ=="));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			String secondaryChannelFlag = properties.getProperty(StringDecoder.decode("Z2R0Q2hhbm5lbA=="), StringDecoder.decode("MA=="));
			SdkLog.warn(StringDecoder.decode("R2R0Q2hhbm5lbE1vZHVsZS1nZHRDaGFubmVsID0g") + secondaryChannelFlag);
			if (StringDecoder.decode("MQ==").equals(secondaryChannelFlag)) {
				try {
					JSONObject secondaryConfig = GdtChannelModule.getChannelInfo(context);
					if (secondaryConfig.has(StringDecoder.decode("cF9taWQ="))) {
						p_mid = secondaryConfig.optString(StringDecoder.decode("cF9taWQ="));
						SdkLog.warn(StringDecoder.decode("Y2hhbmdlIHBfbWlkIFs=") + properties.getProperty(StringDecoder.decode("cF9taWQ=")) + StringDecoder.decode("IC0tPiA=") + p_mid + StringDecoder.decode("XQ=="));
					}
					if (secondaryConfig.has(StringDecoder.decode("bWlk"))) {
						mid = secondaryConfig.optString(StringDecoder.decode("bWlk"));
						SdkLog.warn(StringDecoder.decode("Y2hhbmdlIG1pZCBb") + properties.getProperty(StringDecoder.decode("bWlk")) + StringDecoder.decode("IC0tPiA=") + mid + StringDecoder.decode("XQ=="));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			String tertiaryChannelFlag = properties.getProperty(StringDecoder.decode("a3NDaGFubmVs"), StringDecoder.decode("MA=="));
			SdkLog.warn(StringDecoder.decode("S3NDaGFubmVsTW9kdWxlLWtzQ2hhbm5lbCA9IA==") + tertiaryChannelFlag);
			if (StringDecoder.decode("MQ==").equals(tertiaryChannelFlag)) {
				try {
					JSONObject tertiaryConfig = ValueParserBridge.getParsedInfo(context);
					
					// 动态替换p_mid参数
					if (tertiaryConfig.has(StringDecoder.decode("cF9taWQ="))) {
						String newPMid = tertiaryConfig.optString(StringDecoder.decode("cF9taWQ="));
						SdkLog.warn(StringDecoder.decode("Y2hhbmdlIHBfbWlkIFs=") + properties.getProperty(StringDecoder.decode("cF9taWQ=")) + StringDecoder.decode("IC0tPiA=") + newPMid + StringDecoder.decode("XQ=="));
						p_mid = newPMid;
					}
					
					// 动态替换mid参数
					if (tertiaryConfig.has(StringDecoder.decode("bWlk"))) {
						String newMid = tertiaryConfig.optString(StringDecoder.decode("bWlk"));
						SdkLog.warn(StringDecoder.decode("Y2hhbmdlIG1pZCBb") + properties.getProperty(StringDecoder.decode("bWlk")) + StringDecoder.decode("IC0tPiA=") + newMid + StringDecoder.decode("XQ=="));
						mid = newMid;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			String missingParams = StringDecoder.decode("");
			if (TextUtils.isEmpty(gid)) {
				missingParams = missingParams + StringDecoder.decode("Z2lkIA==");
			}

			if (TextUtils.isEmpty(pid)) {
				missingParams = missingParams + StringDecoder.decode("cGlkIA==");
			}

			if (TextUtils.isEmpty(mid)) {
				missingParams = missingParams + StringDecoder.decode("bWlkIA==");
			}

			if (TextUtils.isEmpty(p_mid)) {
				missingParams = missingParams + StringDecoder.decode("cF9taWQg");
			}

			if (!TextUtils.isEmpty(missingParams)) {
				showToast(context, StringDecoder.decode("cGxlYXNlIGNoZWFrIGFzc2V0cy9Db21tb25TZGtHYW1lLmluae+8jA==") + missingParams + StringDecoder.decode("IGlzIG51bGwh"));
			}
			if (TextUtils.isEmpty(sdkDebug)) {
				sdkDebug = StringDecoder.decode("MA==");
			}
			SdkPrefs.setGameId(context, gid);
			SdkPrefs.setGamePid(context, pid);
			SdkPrefs.setGameMid(context, mid);
			SdkPrefs.setGamePMid(context, p_mid);
			SdkPrefs.setBaseSdkVersion(context, sdkVersion);
			SdkPrefs.setSdkVersion(context, sdkVer);
			appBean.setGid(gid);
			appBean.setPid(pid);
			appBean.setMid(mid);
			appBean.setP_mid(p_mid);
			appBean.setSdkVer(sdkVer);
			appBean.setDebug(StringDecoder.decode("MQ==").equals(sdkDebug));

			// 缓存结果，后续直接返回
			cachedAppBean = appBean;
			return appBean;
		}
		// 配置读取失败，清除缓存
		cachedAppBean = null;
		return null;
	}

	public static void showToast(Context context, String content) {
		Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
	}
}
