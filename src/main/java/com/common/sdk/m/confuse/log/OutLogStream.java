package com.common.sdk.m.confuse.log;

import com.common.sdk.framework.utils.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

final class OutLogStream extends OutputStream {

    final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    @Override
    public void write(int ch) {
        try {
            if (ch == '\n') {
                LogUtil.error(buffer.toString());
                buffer.reset();
            } else {
                buffer.write(ch);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
