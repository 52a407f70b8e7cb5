// Stand-in for UC pay SDK's LogFormatter: turns the entries of a log file into the text uploaded.
package cn.uc.paysdk.log;

import org.json.JSONArray;
import org.json.JSONException;

public interface LogFormatter {
    String format(LogContext context, JSONArray logObjects) throws JSONException;
}
