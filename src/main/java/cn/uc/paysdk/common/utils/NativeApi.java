/*
 * Finds and prepares the SDK's native library files and declares the native entry points that
 * library implements. copyFileFromAssets copies an asset into app storage unless a non-empty copy
 * is already there. getSoFullPath gives the private location of the .so file, and getLoadSDKPath
 * gives the asset path of the .sdk file for the device's CPU ABI. getABI picks that ABI once and
 * caches it in a static field. The native methods throw UnsatisfiedLinkError unless the library
 * has been loaded first.
 */
package cn.uc.paysdk.common.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import cn.uc.paysdk.common.security.StreamUtil;
import cn.uc.paysdk.logging.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * so文件存储在asset/libugpsdk/${ABI}目录下，ABI为cpu指令集。
 * <p/>
 * 该类提供将assets下的文件拷贝到data目录的方法，以及native方法声明。
 */
public class NativeApi {

    /**
     * Asset directory name and the base of both file names, so SDK_FILE_NAME is "libugpsdk.sdk"
     * and SO_FILE_NAME is "libugpsdk.so".
     */
    public static final String SDK_FILE_PATH = "libugpsdk";
    public static final String SDK_FILE_NAME = SDK_FILE_PATH + ".sdk";
    public static final String SO_FILE_NAME = SDK_FILE_PATH + ".so";

    /**
     * Null until getABI first runs, then holds the chosen ABI for the rest of the process.
     */
    private static String sSuitableABI;

    private static final String TAG = "NativeApi";

    /**
     * 拷贝在assets下的文件到指定路径
     *
     * @param context    上下文
     * @param fileName   文件名
     * @param targetFile 目标文件
     * @return 拷贝成功或目标文件已存在返回true，否则false
     */
    public static boolean copyFileFromAssets(Context context, String fileName,
                                             String targetFile) {
        // Both streams are declared outside the try so the finally block can close whichever ones
        // were opened.
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            // 拷贝文件(已存在的不拷贝)
            File file = new File(targetFile);

            // An existing non-empty target is kept as it is, even if it differs from the asset,
            // and the method still returns true without copying.
            if (!file.exists() || file.length() <= 0) {
                byte[] buffer = new byte[1024];
                int count = 0;
                // The target is opened before the asset, so if opening the asset throws, an empty
                // target is left behind; its zero length makes the next call copy again.
                fileOutputStream = new FileOutputStream(file);
                inputStream = context.getAssets().open(fileName);
                // read returns -1 at end of stream, which ends the loop.
                while ((count = inputStream.read(buffer)) > 0) {
                    fileOutputStream.write(buffer, 0, count);
                }
            }

            return true;
        } catch (IOException e) {
            // On IOException the streams are closed and the method returns false.
            e.printStackTrace();
        } finally {
            StreamUtil.close(fileOutputStream);
            StreamUtil.close(inputStream);
        }

        return false;
    }

    public static String getSoFullPath(Context context) {
        // getDir creates this private directory if it does not exist yet.
        final File libDir = context.getDir("libs", Context.MODE_PRIVATE);
        final String soPath = libDir.getAbsolutePath() + File.separator + SO_FILE_NAME;
        return soPath;
    }

    public static String getLoadSDKPath(Context context) {
        final String abi = getABI(context);
        // The path is relative to assets; with ABI "armeabi-v7a" it is
        // "libugpsdk/armeabi-v7a/libugpsdk.sdk".
        final String soPath = SDK_FILE_PATH + File.separator + abi + File.separator + SDK_FILE_NAME;
        return soPath;
    }

    private static String getABI(Context context) {
        if (TextUtils.isEmpty(sSuitableABI)) {
            // Order sets preference: the primary ABI is tried before the secondary one.
            final String[] defaultAbis = {Build.CPU_ABI, Build.CPU_ABI2};
            // Fallback used when no subdirectory matches or the asset listing fails.
            String abi = "armeabi";
            try {
                // Names of the per-ABI subdirectories under libugpsdk in assets.
                String[] abis = context.getAssets().list(SDK_FILE_PATH);
                // The labeled break leaves both loops at the first match, so a matching primary
                // ABI wins even if the secondary one also matches.
                EXIT:
                for (String v : defaultAbis) {
                    for (String ab : abis) {
                        if (v.equals(ab)) {
                            abi = v;
                            break EXIT;
                        }
                    }
                }
            } catch (IOException e) {
                // On failure abi keeps the "armeabi" fallback.
                Logger.log(TAG, "getABI# 没有合适so适配当前ABI:" + defaultAbis[0] + ":" + defaultAbis[1]);
            }
            // The fallback is cached too, so later calls never list the assets again.
            sSuitableABI = abi;
        }

        Logger.log(TAG, "getABI# 使用ABI:" + sSuitableABI);
        return sSuitableABI;
    }


    /**
     * 写消息的Native接口
     *
     * @param messageType 消息类型
     * @param modelType   模块类型
     * @param content     消息内容
     * @return 返回值
     */
    public native static int writeMessage(String messageType,
                                          String modelType, String content);

    /**
     * 将数据解码
     *
     * @param content 内容
     * @return 内容
     */
    public native static byte[] decode(byte[] content);

    /**
     * 将数据编码
     *
     * @param content 内容
     * @return 内容
     */
    public static native byte[] encode(byte[] content);

    /**
     * M9编码
     */
    public static native byte[] m9encode(byte[] bytes);

    /**
     * M9解码
     */
    public static native byte[] m9decode(byte[] bytes);

    /**
     * 校验数据
     */
    public native static byte[] vaildData(int tag, byte[] input);

    /**
     * 签名数据
     *
     * @param sign    签名标识
     * @param content 需要签名的内容
     * @param buzType 业务类型
     */
    public native static byte[] signData(int sign, byte[] content, int buzType);

    /**
     * 验证数据
     *
     * @param sign    签名标识
     * @param content 需要验证的内容
     * @param buzType 业务类型
     */
    public native static byte[] validData(int sign, byte[] content, int buzType);

    /**
     * 返回底层库版本号
     */
    public native static String getVersion();


    /**
     * 底层库初始化函数
     *
     * @param context          上下文
     * @param bundle           meta信息
     * @param assetManager     assets管理器
     * @param writeableSDCARD2 sd卡路径
     */
    public native static int Initialize(Context context, Bundle bundle,
                                        AssetManager assetManager, String writeableSDCARD2);

}
