/*
 * Stands in for OkGo 2.x's com.lzy.okgo.model.HttpParams (shaded), which no registry serves:
 * the request's url/form parameters, in the order they were put.
 */
package com.common.sdk.open.http.okgo.model;

import java.util.LinkedHashMap;

public class HttpParams {
    /**
     * One value per key here, a later put replacing the earlier; in OkGo 2.x this map holds a list
     * of values for each key.
     */
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            urlParamsMap.put(key, value);
        }
    }
}
