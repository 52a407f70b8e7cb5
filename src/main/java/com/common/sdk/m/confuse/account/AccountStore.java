package com.common.sdk.m.confuse.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备上保存的登录账号列表（SharedPreferences 中的 JSON 数组，最近登录的在前）
 */
public class AccountStore {

    private static final String SP_NAME = "common_sdk_accounts";
    private static final String KEY_ACCOUNTS = "accounts";
    private static final String KEY_USER_NAME = "storedName";
    private static final String KEY_DISPLAY_NAME = "displayName";
    private static final String KEY_PASSWORD = "storedPassword";

    private final SharedPreferences preferences;

    public AccountStore(Context context) {
        preferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存账号：同名账号先移除，再放到列表最前
     */
    public synchronized void save(Context context, Account account) {
        if (account == null || TextUtils.isEmpty(account.userName)) {
            return;
        }
        List<Account> accounts = loadAll(context);
        removeByName(accounts, account.userName);
        accounts.add(0, account);
        write(accounts);
    }

    public void saveAccount(Context context, Account account) {
        save(context, account);
    }

    /**
     * 读取全部账号，从不返回 null
     */
    public synchronized List<Account> loadAll(Context context) {
        List<Account> accounts = new ArrayList<Account>();
        try {
            JSONArray array = new JSONArray(preferences.getString(KEY_ACCOUNTS, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item == null) {
                    continue;
                }
                Account account = new Account();
                account.setUserName(item.optString(KEY_USER_NAME));
                account.setDisplayName(item.optString(KEY_DISPLAY_NAME));
                account.setPassword(item.optString(KEY_PASSWORD));
                accounts.add(account);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return accounts;
    }

    /**
     * 删除账号
     *
     * @param id 账号标识（用户名）
     */
    public synchronized void delete(Context context, String id) {
        List<Account> accounts = loadAll(context);
        if (removeByName(accounts, id)) {
            write(accounts);
        }
    }

    private boolean removeByName(List<Account> accounts, String userName) {
        boolean removed = false;
        for (int i = accounts.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(accounts.get(i).userName, userName)) {
                accounts.remove(i);
                removed = true;
            }
        }
        return removed;
    }

    private void write(List<Account> accounts) {
        JSONArray array = new JSONArray();
        try {
            for (Account account : accounts) {
                JSONObject item = new JSONObject();
                item.put(KEY_USER_NAME, account.userName);
                item.put(KEY_DISPLAY_NAME, account.displayName);
                item.put(KEY_PASSWORD, account.password);
                array.put(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        preferences.edit().putString(KEY_ACCOUNTS, array.toString()).apply();
    }
}
