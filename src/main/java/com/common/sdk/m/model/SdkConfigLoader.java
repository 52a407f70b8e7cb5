package com.common.sdk.m.model;

import android.content.Context;

import com.common.sdk.framework.utils.CommonUtil;
import com.common.sdk.m.model.bean.MsdkBean;
import com.common.sdk.open.utils.StringDecoder;

import java.util.Properties;

public class SdkConfigLoader {
	public static String sdkConfigFile = StringDecoder.decode("Q29tbW9uU2RrTXNkay5pbmk=");

	public static MsdkBean loadSdkBean(Context context) {
		Properties properties = CommonUtil.readPropertites(context, sdkConfigFile);
		MsdkBean sdkBean = MsdkBean.inflactBean(context, properties);
		if (sdkBean == null) {
			sdkBean = new MsdkBean();
			sdkBean.setSdk(102);
			sdkBean.setShowSplash(0);
			sdkBean.setShowExit(0);
		}
		return sdkBean;
	}
}
