// Stand-in for the UC game SDK shell's SDKParams: the key/value parameters of a call, plus the function it names.
package cn.tornevia.sdk.shell.param;

import java.util.HashMap;

public class SDKParams extends HashMap<String, Object> {
    private String function;

    public SDKParams() {
    }

    public SDKParams(SDKParams src) {
        if (src != null) {
            putAll(src);
            function = src.function;
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key, T def) {
        Object value = super.get(key);
        return value == null ? def : (T) value;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public String getFunction() {
        return function;
    }
}
