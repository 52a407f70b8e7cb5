package com.common.sdk.confuse.settings;

import android.content.Context;
import android.text.TextUtils;

import com.common.sdk.framework.utils.CommonUtil;
import com.common.sdk.m.confuse.prefs.SdkPrefs;
import com.common.sdk.open.utils.StringDecoder;

import java.util.Properties;

/**
 * 配置加载工具类
 * 从配置文件中读取SDK配置
 */
public class ConfigLoader {

    /** 配置文件名称 */
    public static String configFileName = StringDecoder.decode("Q29tbW9uU2RrR2FtZS5pbmk=");

    /**
     * 加载SDK配置文件
     * 读取配置文件并保存到本地存储
     * 
     * @param context 上下文对象
     */
    public static void loadConfig(Context context) {
        // 读取配置文件
        Properties configProperties = CommonUtil.readPropertites(context, configFileName);
        
        if(configProperties != null){
            // 读取各项配置
            String positionStr = configProperties.getProperty(StringDecoder.decode("c2RrX2Zsb2F0X3Bvc2l0aW9u"));
            String sdkId = configProperties.getProperty(StringDecoder.decode("c2RrX2lk"));
            String floatSwitch = configProperties.getProperty(StringDecoder.decode("c2RrX2Zsb2F0X3N3aXRjaA=="));
            
            // 设置默认值
            if(TextUtils.isEmpty(positionStr)) {
                positionStr = StringDecoder.decode("Mg==");
            }
            if(TextUtils.isEmpty(sdkId)) {
                sdkId = StringDecoder.decode("MA==");
            }
            if(TextUtils.isEmpty(floatSwitch)) {
                floatSwitch = StringDecoder.decode("MQ==");
            }
            
            // 保存配置到本地存储
            UserSettings.setSdkId(context, sdkId);
            UserSettings.setFloatSwitch(context, floatSwitch);

            // 保存浮球位置设置
            SdkPrefs.setSdkFloatPosition(context, Integer.parseInt(positionStr));
        }
    }
}
