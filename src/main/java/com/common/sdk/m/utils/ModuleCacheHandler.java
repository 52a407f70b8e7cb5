package com.common.sdk.m.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.common.sdk.open.utils.OUtils;
import com.common.sdk.open.utils.SpUtils;
import com.common.sdk.open.utils.StringDecoder;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;

final class ModuleCacheHandler extends Handler {
    Map<Integer, String> moduleCache = new TreeMap<>();
    final JSONArray modules;
    final Context context;

    ModuleCacheHandler(Looper looper, JSONArray modules, Context context) {
        super(looper);
        this.modules = modules;
        this.context = context;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        String extractDir = (String) msg.obj;
        if (TextUtils.isEmpty(extractDir)) return;
        moduleCache.put(msg.what, extractDir);
        if (moduleCache.size() >= modules.length()) {
            // 所有任务完成之后
            // 先清空
            SpUtils.getSp(context, StringDecoder.decode("Y29tbW9uX3Nka19tb2R1bGVz")).edit().clear().apply();
            for (int index : moduleCache.keySet()) {
                SpUtils.put(context, StringDecoder.decode("Y29tbW9uX3Nka19tb2R1bGVz"), String.valueOf(index), moduleCache.get(index));
            }
            OUtils.log(StringDecoder.decode("Y2FjaGUgbW9kdWxlcyBpbmZv"));
        }

    }
}
