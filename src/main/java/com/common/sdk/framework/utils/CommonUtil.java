package com.common.sdk.framework.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.common.sdk.framework.model.DeviceIdStore;
import com.common.sdk.m.confuse.bridge.MsaBridge;
import com.common.sdk.m.confuse.cipher.HexEncoder;
import com.common.sdk.m.confuse.prefs.SdkPrefs;
import com.common.sdk.open.utils.AppUtils;
import com.common.sdk.open.utils.DeviceUtils;
import com.common.sdk.open.utils.NetworkUtils;
import com.common.sdk.open.utils.PhoneUtils;
import com.common.sdk.open.utils.StringDecoder;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtil {

    public static boolean allowDeviceIdFallback = false;
    /**
     * 网络类型
     *
     * @param context
     * @return
     */
    public static String getNetWorkTypeName(Context context) {
        String netWorkTypeName = StringDecoder.decode("");
        switch (NetworkUtils.getNetworkType(context)) {
            case NETWORK_WIFI:
                netWorkTypeName = StringDecoder.decode("V0lGSQ==");
                break;
            case NETWORK_4G:
                netWorkTypeName = StringDecoder.decode("NEc=");
                break;
            case NETWORK_3G:
                netWorkTypeName = StringDecoder.decode("M0c=");
                break;
            case NETWORK_2G:
                netWorkTypeName = StringDecoder.decode("Mkc=");
                break;
            case NETWORK_UNKNOWN:
                netWorkTypeName = StringDecoder.decode("VU5LTk9XTg==");
                break;
            case NETWORK_NO:
                netWorkTypeName = StringDecoder.decode("Tk9fTkVUV09SSw==");
                break;
            default:
                break;
        }
        return netWorkTypeName;
    }

    /**
     * 判断网络是否正常
     *
     * @param context
     * @return
     */
    public static boolean isNetConnected(Context context) {
        return NetworkUtils.isConnected(context);
    }

    /**
     * MD5 摘要，返回小写十六进制字符串
     *
     * @param str
     * @return
     */
    public static String Md5(String str) {
        byte[] digest = null;
        try {
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode("TUQ1"));
            digest = md.digest(str.getBytes(StringDecoder.decode("VVRGLTg=")));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(StringDecoder.decode("SHVoLCBNRDUgc2hvdWxkIGJlIHN1cHBvcnRlZD8="), e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(StringDecoder.decode("SHVoLCBVVEYtOCBzaG91bGQgYmUgc3VwcG9ydGVkPw=="), e);
        }

        StringBuilder builder = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            int i = b & 0xff;
            if (i < 16) {
                builder.append(StringDecoder.decode("MA=="));
            }
            builder.append(Integer.toHexString(i));
        }
        return builder.toString();
    }

    /**
     * 关闭资源
     *
     * @param closeables
     */
    public static void close(Closeable... closeables) {
        try {
            if (closeables == null) {
                return;
            }
            for (Closeable closeable : closeables) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 拷贝文本到剪切板
     *
     * @param clipStr
     * @return true:复制成功，false:参数为空或异常
     */
    public static boolean copyString2System(Context context, String clipStr, String cliapType) {
        if (clipStr != null && !StringDecoder.decode("").equals(clipStr)) {
            try {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(StringDecoder.decode("Y2xpcGJvYXJk"));
                    cmb.setPrimaryClip(ClipData.newPlainText(StringDecoder.decode("Y29kZQ=="), clipStr.trim()));
                } else {
                    android.text.ClipboardManager cmb = (android.text.ClipboardManager) context.getSystemService(StringDecoder.decode("Y2xpcGJvYXJk"));
                    cmb.setText(clipStr);
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return false;
    }

    public static int getWpixels(Context context) {
        String screenSize = getScreenSize(context);
        int width = Integer.valueOf(screenSize.substring(0, screenSize.indexOf(StringDecoder.decode("Kg=="))));
        return width;
    }

    public static int getHpixels(Context context) {
        String screenSizeStr = getScreenSize(context);
        int height = Integer.valueOf(screenSizeStr.substring(screenSizeStr.indexOf(StringDecoder.decode("Kg==")) + 1));
        return height;
    }

    /**
     * 获取布局的长宽
     *
     * @return x*y表示的长宽像素值，这里要注意的是：单位转换
     */
    private static String getScreenSize(Context context) {
        int widthPixels = 0;
        int heightPixels = 0;
        try {
            // 获取实际高度
            heightPixels = context.getResources().getDisplayMetrics().heightPixels;
            widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        } catch (Exception e) {

            return "" + widthPixels + StringDecoder.decode("Kg==") + heightPixels;
        }
        LogUtil.info(StringDecoder.decode("UnVuMiBDYWxpYnJhdGlvbiAgcmVzb2x1dGlvbjo=") + widthPixels + StringDecoder.decode("Kg==") + heightPixels);
        return "" + widthPixels + StringDecoder.decode("Kg==") + heightPixels;
    }

    /**
     * 取当前应用的版本code
     *
     * @param context
     * @return
     */
    public static int getVersionCode(Context context) {
        int version = 0;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 取当前应用的版本名
     *
     * @param context
     * @return
     */
    public static String getVersionName(Context context) {
        String version = StringDecoder.decode("MS4wLjAuMA==");
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 下载图片
     *
     * @param url
     * @param handler
     */
    public static void downLoadBitmap(String url, Handler handler) {
        new Thread(new DownloadBitmapTask(url, handler)).start();
    }

    /**
     * dip to px
     *
     * @param context
     * @param dpValue
     * @return
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * px to dip
     *
     * @param context
     * @param pxValue
     * @return
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 通过文件名 name 从 assets 读取图片，不用之后，要及时置空
     *
     * @param name
     * @return
     */
    public static Bitmap getImageFromAssetsFile(Context context, String name) {
        Bitmap image = null;
        AssetManager am = context.getResources().getAssets();
        try {
            InputStream is = am.open(name);
            image = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    /**
     * 读取 assets 中的文本文件，各行直接拼接
     *
     * @param context
     * @param flag
     * @return
     */
    public static String getFromAssets(Context context, String flag) {
        String Result = StringDecoder.decode("");
        try {
            InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(flag));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = StringDecoder.decode("");
            while ((line = bufReader.readLine()) != null) Result += line;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Result;
    }

    /**
     * 按名称获取颜色资源
     *
     * @param param
     * @param context
     * @return
     */
    public static ColorStateList getColorByName(String param, Context context) {
        try {
            int value = context.getResources().getIdentifier(param, StringDecoder.decode("Y29sb3I="), context.getPackageName());
            ColorStateList result = context.getResources().getColorStateList(value);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.info(StringDecoder.decode("IHR5cGU6Y29sb3IsbmFtZTo=") + param + StringDecoder.decode("IE5PVCBGT1VORCE="));
            return null;
        }

    }

    /**
     * 获取单个字符串
     *
     * @param param
     * @param context
     * @return
     */
    public static String getStringByName(String param, Context context) {
        try {
            int value = context.getResources().getIdentifier(param, StringDecoder.decode("c3RyaW5n"), context.getPackageName());
            String result = context.getResources().getString(value);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.info(StringDecoder.decode("IHR5cGU6c3RyaW5nLG5hbWU6") + param + StringDecoder.decode("IE5PVCBGT1VORCE="));
            return StringDecoder.decode("");
        }

    }

    /**
     * 获取资源ID
     *
     * @param param
     * @param type
     * @param context
     * @return
     */
    public static int getResourcesID(String param, String type, Context context) {

        try {
            int value = context.getResources().getIdentifier(param, type, context.getPackageName());
            return value;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.info(StringDecoder.decode("IHR5cGU6") + type + StringDecoder.decode("LG5hbWU6") + param + StringDecoder.decode("IE5PVCBGT1VORCE="));
        }

        return 0;
    }

    public static AppUtils.AppInfo getAppInfo(Context context) {
        return AppUtils.getAppInfo(context);
    }

    public static String getAppName(Context context) {
        return AppUtils.getAppInfo(context).getName();
    }

    public static Drawable getAppIcon(Context context) {
        return AppUtils.getAppInfo(context).getIcon();
    }

    /**
     * 异常堆栈
     *
     * @param t
     * @return
     */
    public static String handleExceptionMsg(Throwable t) {
        String msg = StringDecoder.decode("");
        if (t == null) return msg;
        try {
            StringWriter writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            t.printStackTrace(printWriter);
            close(writer);
            msg = writer.toString();
        } catch (Exception e) {
            e.printStackTrace();
            try {
                msg = t.getMessage();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return msg;
    }

    /**
     * 隐藏系统虚拟键盘
     *
     * @param activity
     * @param v
     */
    public static void hideSystemKeyBoard(Context activity, View v) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(StringDecoder.decode("aW5wdXRfbWV0aG9k"));
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * 把多参数Map 转换成 json 字符串
     *
     * @param params
     * @return
     */
    public static String mapToJson(HashMap<String, String> params) {
        if (null != params && !params.isEmpty()) {
            Iterator<String> keys = params.keySet().iterator();
            String key = StringDecoder.decode("");
            JSONObject jsonObject = new JSONObject();
            while (keys.hasNext()) {
                try {
                    key = (String) keys.next();
                    jsonObject.put(key, params.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return jsonObject.toString();
        } else {
            return StringDecoder.decode("");
        }
    }

    /**
     * 将Map 里面的参数 值 进行 trim()
     *
     * @param params
     */
    public static void mapToMapTrim(HashMap<String, String> params) {
        if (null != params && !params.isEmpty()) {
            Iterator<String> keys = params.keySet().iterator();
            String key = StringDecoder.decode("");
            while (keys.hasNext()) {
                key = (String) keys.next();
                params.put(key, params.get(key).trim());
            }
        }
    }

    public static String getMobileDevId(Context context) {
        String result = SdkPrefs.getMobileDevid(context);
        if (TextUtils.isEmpty(result)) {
            result = new DeviceIdStore(context).getOrCreateDeviceId();
            SdkPrefs.setMobileDevid(context, result);
        }
        return result;
    }

    public static String getMacAddress(Context context) {
        DeviceIdStore store = new DeviceIdStore(context);

        String macAddress = SdkPrefs.getMobileMac(context);
        String macSource = StringDecoder.decode("c3A=");
        if (TextUtils.isEmpty(macAddress)) {
            macAddress = store.readMac();
            macSource = StringDecoder.decode("bG9jYWw=");
        }

        if (TextUtils.isEmpty(macAddress) && allowDeviceIdFallback) {
            macAddress = DeviceUtils.getMacAddress(context);
            macSource = StringDecoder.decode("YXBp");
        }

        if (TextUtils.isEmpty(macAddress)) {
            macAddress = CommonUtil.getUniqueID();
            macSource = StringDecoder.decode("YnVpbGQ=");
        }

        macAddress = macAddress.replaceAll(StringDecoder.decode("W15cd10="), StringDecoder.decode(""));
        SdkPrefs.setMobileMac(context, macAddress);
        store.saveMac(macAddress);
        LogUtil.info(StringDecoder.decode("LS0+LS0+TWFjOg==") + macAddress + StringDecoder.decode("LS0+") + macSource);
        return macAddress;
    }

    /**
     * 获得设备的IMEI
     *
     * @param context
     * @return
     */
    public static String getPhoneIMEI(Context context) {

        String result = StringDecoder.decode("");
        String phoneIMEISource = StringDecoder.decode("");
        DeviceIdStore store = new DeviceIdStore(context);

        if (!StringDecoder.decode("YnVpbGQ=").equals(SdkPrefs.getMobileImeiType(context))) {
            result = SdkPrefs.getMobileIMEI(context);
            phoneIMEISource = SdkPrefs.getMobileImeiType(context);
        }

        if (TextUtils.isEmpty(result) && allowDeviceIdFallback) {
            result = PhoneUtils.getIMEI(context);
            phoneIMEISource = StringDecoder.decode("YXBp");
        }
        if (TextUtils.isEmpty(result)) {
            SharedPreferences mSharedPreferences = context.getSharedPreferences(StringDecoder.decode("ZXh0X2RhdGE="), 0);
            result = mSharedPreferences.getString(StringDecoder.decode("b2FpZA=="), StringDecoder.decode(""));
            phoneIMEISource = StringDecoder.decode("c3Bfb2FpZA==");
        }

        if (TextUtils.isEmpty(result)) {
            result = MsaBridge.getOaid(context);
            phoneIMEISource = StringDecoder.decode("bXNhX29haWQ=");
        }

        if (TextUtils.isEmpty(result)) {
            result = store.readImei();
            phoneIMEISource = StringDecoder.decode("bG9jYWw=");
        }

        if (TextUtils.isEmpty(result) && StringDecoder.decode("YnVpbGQ=").equals(SdkPrefs.getMobileImeiType(context))) {
            result = SdkPrefs.getMobileIMEI(context);
            phoneIMEISource = SdkPrefs.getMobileImeiType(context);
        }

        //接口没有获取到 并且先前也没有存储
        if (TextUtils.isEmpty(result)) {
            result = CommonUtil.getUniqueID();
            phoneIMEISource = StringDecoder.decode("YnVpbGQ=");
        }

        SdkPrefs.setMobileIMEI(context, result);

        SdkPrefs.setMobileImeiType(context, phoneIMEISource);

        if (!StringDecoder.decode("YnVpbGQ=").equals(phoneIMEISource)) {
            store.saveImei(result);
        }

        LogUtil.info(StringDecoder.decode("LS0+LS0+SU1FSTo=") + result + StringDecoder.decode("LS0+") + phoneIMEISource);

        return result;
    }

    public static boolean checkPackInstalled(Context context, String packName) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }
        return packageInfo != null;
    }

    public static String getSDPath(Context context) {
        String zhanghuya = StringDecoder.decode("");
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                StringDecoder.decode("bW91bnRlZA=="));
        if (sdCardExist) {
            File file = new File(Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + StringDecoder.decode("L2Rvd25sb2FkLw=="));
            try {
                if (!file.exists() || file.isDirectory()) {
                    file.mkdirs();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            zhanghuya = file.getAbsolutePath();
        } else {
            zhanghuya = null;
        }
        return zhanghuya;
    }

    public static boolean isScreenLandscape(Context context) {
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isScreenOriatationPortrait(Context context) {

        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 判断登陆是否展示
     *
     * @param eddate 截止时间
     * @return
     */
    public static boolean isDisplayLoginLogo(String eddate) {
        boolean flag = false;
        // 1、定义时间格式
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode("eXl5eS1NTS1kZCBISDptbTpzcw=="));
        Date date;
        try {
            // 2、解析字符串时间
            date = sdf.parse(eddate);
            // 3、获取这个时间距离1970年0.0:0的毫秒值
            long time = date.getTime();
            long currentTimeMillis = System.currentTimeMillis();
            if (time >= currentTimeMillis) {
                flag = true;
            } else {
                flag = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return flag;
    }

    public static void log(String msg) {
        LogUtil.info(msg);
    }

    public static String getUniqueID() {
        int time = (int) (System.currentTimeMillis() / 1000);
        int machine = (int) System.nanoTime();//纳秒
        Random rand = new Random();
        int i = rand.nextInt();
        int j = new Random().nextInt();

        byte[] timeBytes = IntByteConverter.toBytes(time);
        byte[] machineBytes = IntByteConverter.toBytes(machine);
        byte[] iBytes = IntByteConverter.toBytes(i);
        byte[] jBytes = IntByteConverter.toBytes(j);


        byte[] concatenatedBytes = new byte[16];
        System.arraycopy(timeBytes, 0, concatenatedBytes, 0, 4);
        System.arraycopy(machineBytes, 0, concatenatedBytes, 4, 4);
        System.arraycopy(iBytes, 0, concatenatedBytes, 8, 4);
        System.arraycopy(jBytes, 0, concatenatedBytes, 12, 4);

        return HexEncoder.encode(concatenatedBytes);
    }

    public static void toUri(Context context, String link) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(StringDecoder.decode("YW5kcm9pZC5pbnRlbnQuYWN0aW9uLlZJRVc="));
        intent.setData(Uri.parse(link));
        context.startActivity(intent);
    }


    public static String getRandLetter(int length) {
        String str = StringDecoder.decode("YWJjZGVmZ2hpamtsbW5vcHFyc3R1dnd4eXo=");
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(23);
            sb.append(str.charAt(number) + StringDecoder.decode(""));
        }
        return sb.toString();

    }

    public static String getRandNumber(int length) {
        String str = StringDecoder.decode("MDEyMzQ1Njc4OQ==");
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(9);
            sb.append(str.charAt(number) + StringDecoder.decode(""));
        }
        return sb.toString();

    }


    public static void launchApp(Context context, String packageName) {
        AppUtils.launchApp(context, packageName);
    }


    public static boolean isNetworkConnected(Context context) {
        return NetworkUtils.isConnected(context);
    }

    public static boolean isInstallApp(Context context, String packageName) {
        return AppUtils.isInstallApp(context, packageName);
    }

    public static PackageInfo getPackageInfo(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace(System.err);
        }
        if (packageInfo == null) {
            packageInfo = new PackageInfo();
        }
        return packageInfo;
    }

    public static String getModel() {
        return DeviceUtils.getModel();

    }

    public static String getManufacturer() {
        return DeviceUtils.getManufacturer();

    }

    public static int getOSVersionId() {
        return DeviceUtils.getSDKVersion();
    }

    public static String getOSVersion() {
        return DeviceUtils.getSDKVersionName();
    }

    public static void installApp(Context context, String filePath) {
        AppUtils.installApp(context, filePath);
    }

    public static boolean installApkByPath(Context activity, String path) {
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(StringDecoder.decode("YW5kcm9pZC5pbnRlbnQuYWN0aW9uLlZJRVc="));// 打开Action
            String type = StringDecoder.decode("YXBwbGljYXRpb24vdm5kLmFuZHJvaWQucGFja2FnZS1hcmNoaXZl");// 打开的文件类型
            File f = new File(path);
            if (f.exists() && path.endsWith(StringDecoder.decode("LmFwaw=="))) {
                intent.setDataAndType(Uri.fromFile(f), type);
                activity.startActivity(intent);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 从 assets 读取配置文件，失败时返回 null
     *
     * @param context
     * @param fileName
     * @return
     */
    public static Properties readPropertites(Context context, String fileName) {
        Properties properties;
        try {
            InputStream is = context.getResources().getAssets().open(fileName);
            properties = new Properties();
            properties.load(new InputStreamReader(is, StringDecoder.decode("dXRmLTg=")));
        } catch (Exception e) {
            properties = null;
        }
        return properties;
    }
}
