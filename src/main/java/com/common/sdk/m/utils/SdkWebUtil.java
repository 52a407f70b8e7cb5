package com.common.sdk.m.utils;

import android.content.Context;

import com.common.sdk.framework.interfaces.ResultCallback;
import com.common.sdk.framework.interfaces.SdkResultCallback;
import com.common.sdk.framework.pay.PayInfoBean;
import com.common.sdk.framework.web.SdkWebManager;
import com.common.sdk.m.confuse.account.Account;
import com.common.sdk.m.confuse.account.AccountStore;
import com.common.sdk.m.confuse.cipher.CipherHelper;

/**
 * SDK WebView 工具类
 */
public class SdkWebUtil {

    public static void showPayDialog(Context ctx, String type, PayInfoBean bean, SdkResultCallback callback) {
        SdkWebManager.showSdkPayDialog(ctx, type, bean, callback);
    }

    /**
     * 显示 SDK WebView 对话框
     *
     * @param ctx      上下文
     * @param callback 回调接口
     */
    public static void showWebDialog(Context ctx, String type, boolean canceled, boolean cancel, ResultCallback callback) {
        SdkWebManager.showSdkWebDialog(ctx, type, canceled, cancel, callback);
    }

    /**
     * 存储登录信息到本地
     *
     * @param ctx      上下文
     * @param content  登录信息
     */
    public static void launchFlow(Context ctx, Account content) {
        new AccountStore(ctx).saveAccount(ctx, content);
    }

    /**
     * 使用 CipherHelper 解密文本
     *
     * @param content 要处理的文本
     * @return 处理后文本
     */
    public static String resolveValue(Context ctx, String content) {
        return CipherHelper.decryptWithGameKey(ctx, content);
    }

    /**
     * 使用 CipherHelper 解密文本
     *
     * @param content 要解密的文本
     * @return 处理后文本
     */
    public static String resolveTextPair(String content, String appId) {
        return CipherHelper.decryptUrlSafe(content, appId);
    }

    /**
     * 使用 CipherHelper 加密文本
     *
     * @param content 要加密的文本
     * @return 加密后的文本
     */
    public static String resolveText(Context ctx, String content) {
        return CipherHelper.encryptWithGameKey(ctx, content);
    }
}
