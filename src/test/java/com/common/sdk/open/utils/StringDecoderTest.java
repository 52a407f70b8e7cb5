package com.common.sdk.open.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringDecoderTest {

    @Test
    public void decodesBase64AsUtf8AndNeverThrows() {
        assertEquals("初始化", StringDecoder.decode("5Yid5aeL5YyW"));
        assertEquals("access_token", C.o("YWNjZXNzX3Rva2Vu"));
        assertEquals("", StringDecoder.o(""));
        assertEquals("", StringDecoder.decode(null));
    }
}
