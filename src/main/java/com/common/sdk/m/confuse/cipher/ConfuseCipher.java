package com.common.sdk.m.confuse.cipher;

import com.common.sdk.open.utils.StringDecoder;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

/**
 * Encryption tool class This class will not check the validity of the
 * parameters
 * 
 * <pre>
 * String ciphertext= CipherHelper.encrypt(plaintext, password);
 * String reslut= CipherHelper.decrypt(ciphertext, password);
 * </pre>
 * 
 */
public class ConfuseCipher {

	private static String safeSubstring(String input, int offset, int length) {

		if (offset >= 0) {
			if (length < 0) {
				length = length * (-1);
				offset = offset - length;
				if (offset < 0) {
					length = length + offset;
					offset = 0;
				}
			}
			if (offset > input.length()) {
				return StringDecoder.decode("");
			}

		} else {
			if (length < 0) {
				return StringDecoder.decode("");
			} else {
				length = length + offset;
				if (length <= 0) {
					return StringDecoder.decode("");
				}
				offset = 0;
			}
		}
		int len = input.length() - offset;
		if (len < length) {

			length = len;
		}
		return input.substring(offset, offset + length);
	}

	public static String encrypt(String data, String password) {

		try {
			if (data != null && password != null) {

				String pwd = digestHex(password);

				String pwd1 = safeSubstring(pwd, 0, 16);
				String pwd2 = safeSubstring(pwd, 16, 16);

				String encryptkey = digestHex(pwd1);
				String cryptkey_a = encryptkey;
				String cryptkey_b = digestHex(pwd2);
				String cryptkey_c = randomString(4);

				encryptkey = cryptkey_a + digestHex(cryptkey_a + cryptkey_c);

				String cryptkey = cryptkey_c;

				// check value verified again on decryption
				String checkHash = safeSubstring(digestHex(data + cryptkey_b), 0, 16);

				data = StringDecoder.decode("MDAwMDAwMDAwMA==") + checkHash + data;

				byte[] tmp = rc4Crypt(data.getBytes(StringDecoder.decode("VVRGLTg=")), encryptkey);

				return cryptkey + HexEncoder.encodeHex(tmp);

			} else {
				return StringDecoder.decode("");
			}
		} catch (Exception e) {
			return StringDecoder.decode("");
		}
	}

	private static String substringFrom(String input, int offset) {
		return ConfuseCipher.safeSubstring(input, offset, input.length());
	}

	private static byte[] initSbox(byte[] key, int keyLen) {

		byte[] rtnBox = new byte[keyLen];

		int i;
		int j = 0;

		for (i = 0; i < keyLen; i++) {
			rtnBox[i] = (byte) i;
		}

		for (i = 0, j = 0; i < keyLen; i++) {

			j = (j + ConfuseCipher.toUnsigned(rtnBox[i]) + key[i % key.length]) % keyLen;
			byte temp = rtnBox[i];
			rtnBox[i] = rtnBox[j];
			rtnBox[j] = temp;
		}
		return rtnBox;
	}

	private static String randomString(int l) {

		char[] randomChars = { 'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v',
				'w', 'x', 'y', 'z', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9' };
		int len = randomChars.length;
		String output = StringDecoder.decode("");
		Random rnd = new Random();
		for (int i = 0; i < l; i++) {
			output += randomChars[Math.abs(rnd.nextInt(len))];
		}
		return output;
	}

	public static String decrypt(String data, String password) {

		try {
			if (data != null && password != null) {

				String pwdDigest = digestHex(password);

				String pwd1 = safeSubstring(pwdDigest, 0, 16);
				String pwd2 = safeSubstring(pwdDigest, 16, 16);

				String aa = digestHex(pwd1);
				String bb = digestHex(pwd2);
				String dd = ConfuseCipher.safeSubstring(data, 0, 4);
				String encryptkey = aa + digestHex(aa + dd);

				byte[] tempbyte = HexEncoder.decodeHex(substringFrom(data, 4));

				String tmp = new String(rc4Crypt(tempbyte, encryptkey));

				if (safeSubstring(tmp, 10, 16).equals(safeSubstring(digestHex(substringFrom(tmp, 26) + bb), 0, 16))) {
					return substringFrom(tmp, 26);
				}

				tempbyte = HexEncoder.decodeHex(substringFrom(data + StringDecoder.decode("PQ=="), 4));

				tmp = new String(rc4Crypt(tempbyte, encryptkey));
				if (safeSubstring(tmp, 10, 16).equals(safeSubstring(digestHex(substringFrom(tmp, 26) + bb), 0, 16))) {
					return substringFrom(tmp, 26);
				}

				tempbyte = HexEncoder.decodeHex(substringFrom(data + StringDecoder.decode("PT0="), 4));

				tmp = new String(rc4Crypt(tempbyte, encryptkey));
				if (safeSubstring(tmp, 10, 16).equals(safeSubstring(digestHex(substringFrom(tmp, 26) + bb), 0, 16))) {
					return substringFrom(tmp, 26);
				}

				return StringDecoder.decode("");

			} else {
				return StringDecoder.decode("");
			}

		} catch (Exception e) {
			return StringDecoder.decode("");
		}
	}

	/***
	 * Use the ConfuseCipher encryption algorithm to encrypt the data
	 * 
	 * @param data
	 *            byte data
	 * @param password
	 *            encryption key
	 * @return returns the encrypted byte data
	 */
	private static byte[] rc4Crypt(byte[] data, String password) {

		if (data == null || password == null) {
			return null;
		}

		byte[] output = new byte[data.length];

		byte[] mBox = initSbox(password.getBytes(), 256);

		int j = 0;

		for (int offset = 0, i = 0; offset < data.length; offset++) {

			i++;
			i %= mBox.length;

			j = (j + ConfuseCipher.toUnsigned(mBox[i])) % mBox.length;
			byte mBox_i_content = mBox[i];

			mBox[i] = mBox[j];
			mBox[j] = mBox_i_content;
			output[offset] = (byte) (data[offset] ^ mBox[(ConfuseCipher.toUnsigned(mBox[i]) + ConfuseCipher.toUnsigned(mBox[j]))
					% mBox.length]);
		}
		return output;
	}

	/**
	 * Hashes the input and returns the digest as lowercase hex.
	 */
	private static String digestHex(String input) {

		StringBuffer hexString = new StringBuffer();
		try {
			MessageDigest md = MessageDigest.getInstance(StringDecoder.decode("TUQ1"));
			byte[] hash = md.digest(input.getBytes());

			for (int i = 0; i < hash.length; i++) {
				String hex = Integer.toHexString(0xFF & hash[i]);
				if (hex.length() == 1) {
					hex = StringDecoder.decode("MA==") + hex;
				}
				hexString.append(hex);
			}
		} catch (NoSuchAlgorithmException ex) {
		}
		return hexString.toString();
	}

	private static int toUnsigned(byte byteValue) {
		return (byteValue + 256) % 256;
	}
}
