/*
 * Stands in for OkGo 2.x's com.lzy.okgo.cache.CacheMode (shaded), which no registry serves.
 * The SDK only asks for NO_CACHE, and this replacement keeps no HTTP cache.
 */
package com.common.sdk.open.http.okgo.cache;

public enum CacheMode {
    /**
     * OkGo 2.x also has DEFAULT, REQUEST_FAILED_READ_CACHE, IF_NONE_CACHE_REQUEST and
     * FIRST_CACHE_THEN_REQUEST; this enum has NO_CACHE only.
     */
    NO_CACHE
}
