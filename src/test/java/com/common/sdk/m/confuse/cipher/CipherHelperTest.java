package com.common.sdk.m.confuse.cipher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CipherHelperTest {

    private static final String KEY = "6kcUH3Ne8B2vQhN";

    @Test
    public void encryptDecryptRoundTripPlainAndUrlSafe() {
        String text = "{\"uname\":\"玩家01\",\"access_token\":\"ab+c/d==\",\"n\":12345}";

        String plain = CipherHelper.encrypt(text, KEY);
        assertTrue(plain.length() > 4);
        assertNotEquals(text, plain);
        assertEquals(text, CipherHelper.decrypt(plain, KEY));
        // a fresh 4-char key each time: same text, different cipher text
        assertNotEquals(plain, CipherHelper.encrypt(text, KEY));

        // URL-safe form carries no '=', '+' or '/', and still decrypts (whatever the padding length)
        for (String s : new String[]{text, "a", "ab", "abc", "中文"}) {
            String safe = CipherHelper.encryptUrlSafe(s, KEY);
            assertFalse(safe, safe.matches(".*[=+/].*"));
            assertEquals(s, CipherHelper.decryptUrlSafe(safe, KEY));
        }

        // the wrong key or a damaged text gives "" rather than garbage
        assertEquals("", CipherHelper.decrypt(plain, "another-key"));
        assertEquals("", CipherHelper.decrypt("abcd%%%%", KEY));
    }
}
