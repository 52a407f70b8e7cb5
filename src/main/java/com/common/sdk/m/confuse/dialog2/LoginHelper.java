package com.common.sdk.m.confuse.dialog2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.common.sdk.framework.model.DeviceIdStore;
import com.common.sdk.framework.utils.CommonUtil;
import com.common.sdk.m.confuse.account.Account;
import com.common.sdk.m.confuse.account.AccountStore;
import com.common.sdk.m.confuse.adapter.AccountListAdapter;
import com.common.sdk.confuse.api.AccountApi;
import com.common.sdk.m.confuse.bridge.WxBridge;
import com.common.sdk.m.confuse.dialog.ConfirmDialog;
import com.common.sdk.confuse.util.Logger;
import com.common.sdk.m.utils.SessionInfo;
import com.common.sdk.open.utils.C;
import com.common.sdk.open.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LoginHelper {

    /// 微信登录

    static void requestWechatLogin(Context context, String wxCode, LoginDialog presenter) {
        new AccountApi(context).loginThird(
                C.o("d2VjaGF0"),
                wxCode,
                new WechatAuthCallback(presenter, context)
        );
    }


    /// 游客登录

    static void loginAsVisitor(Context context, LoginDialog presenter) {
        final String TAG = C.o("TG9naW5CeVZpc2l0b3It");
        AccountApi accountApi = new AccountApi(context);
        // 先获取缓存里的 visitorId
        String visitorId = SpUtils.get(context, C.o("dmlzaXRvcklk"), C.o(""));
        Logger.info(TAG + C.o("c3Ag") + C.o("dmlzaXRvcklk") + C.o("ID0g") + visitorId);
        // 缓存不存在, 获取本地目录下的 visitorId
        if (TextUtils.isEmpty(visitorId)) {
            visitorId = new DeviceIdStore(context).readFile(C.o("dmlzaXRvcg=="));
            Logger.info(TAG + C.o("bG9jYWwg") + C.o("dmlzaXRvcklk") + C.o("ID0g") + visitorId);
        }
        // 本地目录下不存在, 生成新的 visitorId
        if (TextUtils.isEmpty(visitorId)) {
            visitorId = CommonUtil.getUniqueID();
            // 存到缓存
            SpUtils.put(context, C.o("dmlzaXRvcklk"), visitorId);
            // 存到本地目录
            new DeviceIdStore(context).writeFile(C.o("dmlzaXRvcg=="), visitorId);
            Logger.info(TAG + C.o("YnVpbGQg") + C.o("dmlzaXRvcklk") + C.o("ID0g") + visitorId);
        }
        // 游客请求登录
        accountApi.loginAsVisitor(visitorId, new VisitorAuthCallback(presenter, context));
    }


    /**
     * 设置文字改变监听
     */
    public static void bindClearVisibility(EditText text, View delete) {
        if (text != null && delete != null) {
            delete.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
            text.addTextChangedListener(new DeleteVisibilityWatcher(delete));
        }
    }


    public static void fillInputText(Context context, ImageView agree, EditText text, String password) {
        if (text == null) {
            return;
        }
        try {
            text.setText(password);
            text.setSelection(text.length());
            setAgreementChecked(context, agree, true);
            text.addTextChangedListener(new ClearIconWatcher(text, context, agree));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void showAgreementDialog(Context context, LoginDialog presenter) {
        ConfirmDialog dialog1 = new ConfirmDialog(context);
        dialog1.setTitle(SessionInfo.ViewSettings.defaultText)
                .setMessage(SessionInfo.ViewSettings.hintMessage)
                .setPositiveButton(C.o("56Gu5a6a"), new DialogConfirmListener(dialog1, context, presenter))
                .setNegativeButton(C.o("5Y+W5raI"), new DialogCancelListener(dialog1))
                .show();
    }

    /**
     * 绑定用户协议控件
     */
    public static void bindAgreementView(Context context, View parent, ImageView agree, TextView view) {
        if (context == null || parent == null || agree == null || view == null) {
            Logger.info(C.o("aGFuZGxlQWdyZWVtZW50IGFyZ3MgaXMgbnVsbA=="));
            return;
        }
        if (!agree.hasOnClickListeners()) {
            agree.setOnClickListener(new ToggleIconClickListener(context, agree));
        }
        if (!view.isSelected()) {
            SpannableStringBuilder builder = new SpannableStringBuilder(C.o("5oiR5bey6K+m57uG6ZiF6K+75bm25ZCM5oSP44CK5L2/55So5Y2P6K6u44CL5Y+K44CK6ZqQ56eB5pS/562W44CL"));
            builder.setSpan(new UserAgreementSpan(context), 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new PrivacyPolicySpan(context), 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(builder);
            view.setHighlightColor(Color.TRANSPARENT);
            view.setMovementMethod(LinkMovementMethod.getInstance());
            // 标记为已选中, 防止重复设置超链接
            view.setSelected(true);
        }
    }

    /**
     * 设置用户协议勾选
     */
    public static void setAgreementChecked(Context context, ImageView view, boolean agreed) {
        view.setSelected(agreed);
        view.setImageResource(
                CommonUtil.getResourcesID(
                        C.o(view.isSelected() ? "Y29tbW9uX3Nka19sb2dpbjJfYWdyZWVtZW50X2NoZWNrZWQ=" : "Y29tbW9uX3Nka19sb2dpbjJfYWdyZWVtZW50"),
                        C.o("ZHJhd2FibGU="),
                        context
                )
        );
    }

    /**
     * 显示/隐藏输入框密码
     */
    public static void setPasswordVisible(Context context, boolean visible, ImageView view, EditText text) {
        try {
            view.setSelected(visible);
            view.setImageResource(
                    CommonUtil.getResourcesID(
                            C.o(view.isSelected() ? "Y29tbW9uX3Nka19sb2dpbjJfaWNvbl9leWVfb3Blbg==" : "Y29tbW9uX3Nka19sb2dpbjJfaWNvbl9leWVfY2xvc2U="),
                            C.o("ZHJhd2FibGU="),
                            context
                    )
            );
            int index = text.getSelectionEnd();
            if (index < 0 || index > text.length()) {
                index = text.length();
            }
            text.setTransformationMethod(view.isSelected() ?
                    HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            text.setSelection(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showToast(Context context, String msg) {
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }


    /// 账号列表弹窗

    /**
     * 启动微信登录
     */
    public static void startLogin(Activity activity, LoginDialog presenter) {
        try {
            JSONObject param = new JSONObject();
            param.putOpt(C.o("bWV0aG9k"), C.o("bG9naW4="));
            param.putOpt(C.o("YXBwSWQ="), WxBridge.appId);
            WxBridge.dispatch(activity, param, new LoginResultCallback(activity, presenter));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示/隐藏有密码账号的列表弹窗
     */
    public static android.widget.PopupWindow toggleAccountPopup(Activity activity, android.widget.PopupWindow window, View anchor, android.widget.EditText text, android.widget.EditText pass) {
        // 初始化弹窗
        if (window == null) {
            List<Account> accounts = new AccountStore(activity).loadAll(activity);
            // 从缓存信息中只保留有密码的账号
            List<Account> list = new ArrayList<Account>();
            if (accounts != null) {
                for (int i = 0; i < accounts.size(); i++) {
                    final Account entry = accounts.get(i);
                    if (!TextUtils.isEmpty(entry.getPassword())) {
                        list.add(entry);
                    }
                }
            }
            window = createPopupWindow(activity, list, anchor, text, pass);
        }
        // 显示/隐藏弹窗
        if (!window.isShowing()) {
            window.showAsDropDown(anchor);
        } else {
            window.dismiss();
        }
        return window;
    }

    /**
     * 显示/隐藏无密码账号的列表弹窗
     */
    public static android.widget.PopupWindow toggleNoNamePopup(Activity activity, android.widget.PopupWindow window, View anchor, android.widget.EditText text) {
        // 初始化弹窗
        if (window == null) {
            List<Account> accounts = new AccountStore(activity).loadAll(activity);
            // 从缓存信息中只保留没有密码的账号
            List<Account> accountList = new ArrayList<Account>();
            if (accounts != null) {
                for (int i = 0; i < accounts.size(); i++) {
                    final Account entry = accounts.get(i);
                    if (TextUtils.isEmpty(entry.getPassword())) {
                        accountList.add(entry);
                    }
                }
            }
            // 创建弹窗
            window = createPopupWindow(activity, accountList, anchor, text, null);
        }
        // 显示/隐藏弹窗
        if (!window.isShowing()) {
            window.showAsDropDown(anchor);
        } else {
            window.dismiss();
        }
        return window;
    }

    /**
     * 创建账号列表弹窗
     */
    private static android.widget.PopupWindow createPopupWindow(Activity activity, final List<Account> accounts, View anchor, final android.widget.EditText text, final android.widget.EditText pass) {
        final android.widget.PopupWindow window = new android.widget.PopupWindow(anchor.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new BitmapDrawable(activity.getResources()));
        View popContentView = null;
        if (accounts.isEmpty()) {
            popContentView = LayoutInflater.from(activity).inflate(CommonUtil.getResourcesID(C.o("Y29tbW9uX3Nka19wb3Bfbm9fZGF0YQ=="), C.o("bGF5b3V0"), activity), null);
        } else {
            ListView listView = new ListView(activity);
            listView.setCacheColorHint(Color.WHITE);
            listView.setFocusable(false);
            listView.setDivider(null);
            listView.setBackgroundResource(CommonUtil.getResourcesID(C.o("Y29tbW9uX3Nka19zZGtfbGlzdHZpZXdfcG9wX2Jn"), C.o("ZHJhd2FibGU="), activity));
            listView.setOnItemClickListener(new PopupItemClickListener(window, text, accounts, pass));
            BaseAdapter adapter = new AccountListAdapter(activity, accounts);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            popContentView = listView;
        }
        window.setContentView(popContentView);
        return window;
    }

}
