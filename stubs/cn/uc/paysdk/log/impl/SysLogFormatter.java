// Stand-in for UC pay SDK's SysLogFormatter: wraps the entries as {"type":"sys","logs":[...]}.
package cn.uc.paysdk.log.impl;

import cn.uc.paysdk.log.LogContext;
import cn.uc.paysdk.log.LogFormatter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SysLogFormatter implements LogFormatter {
    @Override
    public String format(LogContext context, JSONArray logObjects) throws JSONException {
        return new JSONObject().put("type", "sys").put("logs", logObjects).toString();
    }
}
