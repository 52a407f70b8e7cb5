package com.common.sdk.m.model.bean;

import android.content.Context;
import android.text.TextUtils;

import com.common.sdk.m.utils.SdkLog;
import com.common.sdk.m.utils.SdkWebUtil;
import com.common.sdk.open.utils.StringDecoder;

import java.util.Properties;

/**
 * <p>
 * Sdk初始化参数信息封装类
 * </p>
 */
public class MsdkBean {

    public int sdk = 102;// 初始化的sdk
    public int sdkId = 0;
    public int showSplash = 1;// 是否在初始化时显示启动页，默认显示
    public int showExit = 1;// 是否需要显示退出页面，默认显示
    public int pushDelay = 1;
    public int debug = 0;// 日志调试，默认为0，即不调试

    public String mAppId = StringDecoder.decode("");
    public String mAppKey = StringDecoder.decode("");
    public String mPayId = StringDecoder.decode("");
    public String mPayKey = StringDecoder.decode("");
    public String mRefer = StringDecoder.decode("");

    public String gameId;
    public String gameName;
    public int gameRate = 10;
    public int gameLand = 1;
    public int gameFinal = 1;

    public String extra1;
    public String extra2;
    public String extra3;
    public String extra4;
    public String extra5;
    public String extra6;
    public String extra7;
    public String extra8;
    public String extra9;
    public String extra10;

    public Properties rawProperties;

    public int getSdk() {
        return sdk;
    }

    public void setSdk(int sdk) {
        this.sdk = sdk;
    }

    public int getShowSplash() {
        return showSplash;
    }

    public void setShowSplash(int showSplash) {
        this.showSplash = showSplash;
    }

    public int getShowExit() {
        return showExit;
    }

    public void setShowExit(int showExit) {
        this.showExit = showExit;
    }

    public int getPushDelay() {
        return pushDelay;
    }

    public void setPushDelay(int pushDelay) {
        this.pushDelay = pushDelay;
    }

    public int getDebug() {
        return debug;
    }

    public void setDebug(int debug) {
        this.debug = debug;
    }

    public String getmAppId() {
        return mAppId;
    }

    public void setmAppId(String mAppId) {
        this.mAppId = mAppId;
    }

    public String getmAppKey() {
        return mAppKey;
    }

    public void setmAppKey(String mAppKey) {
        this.mAppKey = mAppKey;
    }

    public String getmPayId() {
        return mPayId;
    }

    public void setmPayId(String mPayId) {
        this.mPayId = mPayId;
    }

    public String getmPayKey() {
        return mPayKey;
    }

    public void setmPayKey(String mPayKey) {
        this.mPayKey = mPayKey;
    }

    public String getmRefer() {
        return mRefer;
    }

    public void setmRefer(String mRefer) {
        this.mRefer = mRefer;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public int getGameRate() {
        return gameRate;
    }

    public void setGameRate(int gameRate) {
        this.gameRate = gameRate;
    }

    public int getGameLand() {
        return gameLand;
    }

    public void setGameLand(int gameLand) {
        this.gameLand = gameLand;
    }

    public int getGameFinal() {
        return gameFinal;
    }

    public void setGameFinal(int gameFinal) {
        this.gameFinal = gameFinal;
    }

    public String getExtra1() {
        return extra1;
    }

    public void setExtra1(String extra1) {
        this.extra1 = extra1;
    }

    public String getExtra2() {
        return extra2;
    }

    public void setExtra2(String extra2) {
        this.extra2 = extra2;
    }

    public String getExtra3() {
        return extra3;
    }

    public void setExtra3(String extra3) {
        this.extra3 = extra3;
    }

    public String getExtra4() {
        return extra4;
    }

    public void setExtra4(String extra4) {
        this.extra4 = extra4;
    }

    public String getExtra5() {
        return extra5;
    }

    public void setExtra5(String extra5) {
        this.extra5 = extra5;
    }

    public String getExtra6() {
        return extra6;
    }

    public void setExtra6(String extra6) {
        this.extra6 = extra6;
    }

    public String getExtra7() {
        return extra7;
    }

    public void setExtra7(String extra7) {
        this.extra7 = extra7;
    }

    public String getExtra8() {
        return extra8;
    }

    public void setExtra8(String extra8) {
        this.extra8 = extra8;
    }

    public String getExtra9() {
        return extra9;
    }

    public void setExtra9(String extra9) {
        this.extra9 = extra9;
    }

    public String getExtra10() {
        return extra10;
    }

    public void setExtra10(String extra10) {
        this.extra10 = extra10;
    }

    public boolean isShowSplash() {
        return showSplash == 1;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public int getSdkId() {
        return sdkId;
    }

    public void setSdkId(int sdkId) {
        this.sdkId = sdkId;
    }

    public String getPropValue(String key) {
        if (rawProperties != null && rawProperties.containsKey(key))
            return SdkWebUtil.resolveTextPair(rawProperties.getProperty(key), StringDecoder.decode("NmtjVUgzTmU4QjJ2UWhO"));
        return StringDecoder.decode("");
    }

    public String getPropOrigialValue(String key) {
        if (rawProperties != null && rawProperties.containsKey(key))
            return rawProperties.getProperty(key);
        return StringDecoder.decode("");
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("TWFjQmVhbiBbc2RrPQ==")).append(sdk).append(StringDecoder.decode("LCBzZGtJZD0=")).append(sdkId).append(StringDecoder.decode("LCBzaG93U3BsYXNoPQ==")).append(showSplash).append(StringDecoder.decode("LCBzaG93RXhpdD0=")).append(showExit)
                .append(StringDecoder.decode("LCGmlJAoMPDsZGc9")).append(pushDelay).append(StringDecoder.decode("LCBtQXBwSWQ9")).append(mAppId).append(StringDecoder.decode("LCInKHPfM8A7UI==")).append(mAppKey).append(StringDecoder.decode("LCBtUGF5SWQ9")).append(mPayId)
                .append(StringDecoder.decode("LCBtUGF5S2V5PQ==")).append(mPayKey).append(StringDecoder.decode("LCBtUmVmZXI9")).append(mRefer).append(StringDecoder.decode("LCBnYW1lSWQ9")).append(gameId).append(StringDecoder.decode("LCBnYW1lTmFtZT0=")).append(gameName)
                .append(StringDecoder.decode("LCBnYW1lUmF0ZT0=")).append(gameRate).append(StringDecoder.decode("LCBnYW1lTGFuZD0=")).append(gameLand).append(StringDecoder.decode("LCBnYW1lRmluYWw9")).append(gameFinal).append(StringDecoder.decode("LCBleHRyYTE9")).append(extra1)
                .append(StringDecoder.decode("LCBleHRyYTI9")).append(extra2).append(StringDecoder.decode("LCBleHRyYTM9")).append(extra3).append(StringDecoder.decode("LCBleHRyYTQ9")).append(extra4).append(StringDecoder.decode("LCBleHRyYTU9")).append(extra5)
                .append(StringDecoder.decode("LCBleHRyYTY9")).append(extra6).append(StringDecoder.decode("LCBleHRyYTc9")).append(extra7).append(StringDecoder.decode("LCBleHRyYTg9")).append(extra8).append(StringDecoder.decode("LCBleHRyYTk9")).append(extra9)
                .append(StringDecoder.decode("LCBleHRyYTEwPQ==")).append(extra10).append(StringDecoder.decode("XQ=="));
        return builder.toString();
    }

    public static String getValue(final Properties appPops, final String key) {
        return appPops.getProperty(key);
    }

    public static int string2Int(final String intString) {
        return Integer.parseInt(intString);
    }

    public static boolean isTextEmpty(final String text) {
        return TextUtils.isEmpty(text);
    }

    public static String unzip(Context context, String value) {
        String unzip = SdkWebUtil.resolveTextPair(value, StringDecoder.decode("NmtjVUgzTmU4QjJ2UWhO"));
        return unzip;
    }

    public static MsdkBean inflactBean(Context context, Properties appPops){
        MsdkBean msdkBean = null;
        if (appPops != null) {// 传入的Properties不为空
            msdkBean = new MsdkBean();
            msdkBean.setSdk(isTextEmpty(getValue(appPops, StringDecoder.decode("c2Rr"))) ? 102 : string2Int(getValue(appPops, StringDecoder.decode("c2Rr"))));// 当前应用初始化的SDK
            msdkBean.setDebug(isTextEmpty(getValue(appPops, StringDecoder.decode("ZGVidWc="))) ? 0 : string2Int(getValue(appPops, StringDecoder.decode("ZGVidWc="))));// 当前是否进行日志调试

            msdkBean.setSdkId(isTextEmpty(getValue(appPops, StringDecoder.decode("c2RrX2lk"))) ? 0 : string2Int(getValue(appPops, StringDecoder.decode("c2RrX2lk"))));// 初始的sdkId
            msdkBean.setShowSplash(isTextEmpty(getValue(appPops, StringDecoder.decode("c2hvd1NwbGFzaA=="))) ? 0 : string2Int(getValue(appPops, StringDecoder.decode("c2hvd1NwbGFzaA=="))));
            msdkBean.setShowExit(isTextEmpty(getValue(appPops, StringDecoder.decode("c2hvd0V4aXQ="))) ? 0 : string2Int(getValue(appPops, StringDecoder.decode("c2hvd0V4aXQ="))));
            msdkBean.setPushDelay(isTextEmpty(getValue(appPops, StringDecoder.decode("cHVzaERlbGF5"))) ? 1 : string2Int(getValue(appPops, StringDecoder.decode("cHVzaERlbGF5"))));

            msdkBean.setmAppId(isTextEmpty(getValue(appPops, StringDecoder.decode("bUFwcElk"))) ? StringDecoder.decode("") : unzip(context, getValue(appPops, StringDecoder.decode("bUFwcElk"))));// 开发者AppId
            msdkBean.setmAppKey(isTextEmpty(getValue(appPops, StringDecoder.decode("bUFwcEtleQ=="))) ? StringDecoder.decode("") : unzip(context, getValue(appPops, StringDecoder.decode("bUFwcEtleQ=="))));// 开发者AppKey
            msdkBean.setmPayId(isTextEmpty(getValue(appPops, StringDecoder.decode("bVBheUlk"))) ? StringDecoder.decode("") : unzip(context, getValue(appPops, StringDecoder.decode("bVBheUlk"))));//开发者计费PayId
            msdkBean.setmPayKey(isTextEmpty(getValue(appPops, StringDecoder.decode("bVBheUtleQ=="))) ? StringDecoder.decode("") : unzip(context, getValue(appPops, StringDecoder.decode("bVBheUtleQ=="))));//开发者计费密钥
            msdkBean.setmRefer(isTextEmpty(getValue(appPops, StringDecoder.decode("bVJlZmVy"))) ? StringDecoder.decode("") : unzip(context, getValue(appPops, StringDecoder.decode("bVJlZmVy"))));//推广渠道

            msdkBean.setGameId(isTextEmpty(getValue(appPops, StringDecoder.decode("Z2FtZUlk"))) ? StringDecoder.decode("") : getValue(appPops, StringDecoder.decode("Z2FtZUlk")));
            msdkBean.setGameName(isTextEmpty(getValue(appPops, StringDecoder.decode("Z2FtZU5hbWU="))) ? StringDecoder.decode("") : getValue(appPops, StringDecoder.decode("Z2FtZU5hbWU=")));
            msdkBean.setGameRate(isTextEmpty(getValue(appPops, StringDecoder.decode("Z2FtZVJhdGU="))) ? 10 : string2Int(getValue(appPops, StringDecoder.decode("Z2FtZVJhdGU="))));
            msdkBean.setGameLand(isTextEmpty(getValue(appPops, StringDecoder.decode("Z2FtZUxhbmQ="))) ? 1 : string2Int(getValue(appPops, StringDecoder.decode("Z2FtZUxhbmQ="))));
            msdkBean.setGameFinal(isTextEmpty(getValue(appPops, StringDecoder.decode("Z2FtZUZpbmFs"))) ? 1 : string2Int(getValue(appPops, StringDecoder.decode("Z2FtZUZpbmFs"))));

            msdkBean.setExtra1(isTextEmpty(getValue(appPops, StringDecoder.decode("ZXh0cmEx"))) ? StringDecoder.decode("") : getValue(appPops, StringDecoder.decode("ZXh0cmEx")));
            msdkBean.setExtra2(isTextEmpty(getValue(appPops, StringDecoder.decode("ZXh0cmEy"))) ? StringDecoder.decode("") : getValue(appPops, StringDecoder.decode("ZXh0cmEy")));
            msdkBean.setExtra3(isTextEmpty(getValue(appPops, StringDecoder.decode("ZXh0cmEz"))) ? StringDecoder.decode("") : getValue(appPops, StringDecoder.decode("ZXh0cmEz")));
            msdkBean.setExtra4(isTextEmpty(getValue(appPops, StringDecoder.decode("ZXh0cmE0"))) ? StringDecoder.decode("") : getValue(appPops, StringDecoder.decode("ZXh0cmE0")));
            msdkBean.setExtra5(isTextEmpty(getValue(appPops, StringDecoder.decode("ZXh0cmE1"))) ? StringDecoder.decode("") : getValue(appPops, StringDecoder.decode("ZXh0cmE1")));
            msdkBean.setExtra6(isTextEmpty(getValue(appPops, StringDecoder.decode("ZXh0cmE2"))) ? StringDecoder.decode("") : getValue(appPops, StringDecoder.decode("ZXh0cmE2")));
            msdkBean.setExtra7(isTextEmpty(getValue(appPops, StringDecoder.decode("ZXh0cmE3"))) ? StringDecoder.decode("") : getValue(appPops, StringDecoder.decode("ZXh0cmE3")));
            msdkBean.setExtra8(isTextEmpty(getValue(appPops, StringDecoder.decode("ZXh0cmE4"))) ? StringDecoder.decode("") : getValue(appPops, StringDecoder.decode("ZXh0cmE4")));
            msdkBean.setExtra9(isTextEmpty(getValue(appPops, StringDecoder.decode("ZXh0cmE5"))) ? StringDecoder.decode("") : getValue(appPops, StringDecoder.decode("ZXh0cmE5")));
            msdkBean.setExtra10(isTextEmpty(getValue(appPops, StringDecoder.decode("ZXh0cmExMA=="))) ? StringDecoder.decode("") : getValue(appPops, StringDecoder.decode("ZXh0cmExMA==")));


            msdkBean.rawProperties = appPops;
        } else {
            SdkLog.verbose(StringDecoder.decode("bXNka2JlYW4gaXMgbnVsbA=="));
        }
        return msdkBean;
    }

}
