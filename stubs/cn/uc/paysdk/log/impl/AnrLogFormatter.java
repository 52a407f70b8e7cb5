// Stand-in for UC pay SDK's AnrLogFormatter: wraps the entries as {"type":"anr","logs":[...]}.
package cn.uc.paysdk.log.impl;

import cn.uc.paysdk.log.LogContext;
import cn.uc.paysdk.log.LogFormatter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnrLogFormatter implements LogFormatter {
    @Override
    public String format(LogContext context, JSONArray logObjects) throws JSONException {
        return new JSONObject().put("type", "anr").put("logs", logObjects).toString();
    }
}
