/*
 * Plain data holder for one floating-menu entry; FloatClickListener reads only its url.
 */
package com.common.sdk.m.confuse.floatmenu;

public class FloatItemInfo {
    public boolean enabled;
    public String name;
    public String url;
    public String text;
    public String tag;
    public String iconUrl;
    public boolean checked;
}
