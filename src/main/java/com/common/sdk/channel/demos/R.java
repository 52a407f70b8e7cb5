package com.common.sdk.channel.demos;

/**
 * Demo 的R文件
 */
public final class R {
    public static final class xml {
        public static final int sdk_file_paths=0x7f050000;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
    }
    public static final class layout {
        public static final int loading_view=0x7f030000;
    }
    public static final class id {

        public static final int iv_icon=0x7f020000;
        public static final int ll_content=0x7f020001;
        public static final int tv_text=0x7f020002;
    }
    public static final class drawable {

        public static final int bg_loading_view=0x7f010000;
        public static final int sdk_init_loading=0x7f010001;
    }

}
