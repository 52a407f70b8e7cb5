// Stand-in for UC pay SDK's EncoderHandler: the encoding link of a chain, with its key.
package cn.uc.paysdk.log.impl;

import cn.uc.paysdk.log.LogHandler;

public class EncoderHandler implements LogHandler {
    private String encoderKey;

    public void setEncoderKey(String encoderKey) {
        this.encoderKey = encoderKey;
    }
}
