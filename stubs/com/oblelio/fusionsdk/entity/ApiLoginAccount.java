// Stand-in for the fusion-SDK host's ApiLoginAccount: the channel login an adapter hands to the host.
package com.oblelio.fusionsdk.entity;

import java.util.Map;

public class ApiLoginAccount {
    private final String token;
    private final Map<String, String> extra;

    public ApiLoginAccount(String token, Map<String, String> extra) {
        this.token = token;
        this.extra = extra;
    }

    public String getToken() {
        return token;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "ApiLoginAccount{token=" + token + ", extra=" + extra + "}";
    }
}
