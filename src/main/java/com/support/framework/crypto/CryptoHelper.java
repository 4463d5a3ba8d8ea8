package com.support.framework.crypto;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES加解密。The key is an 8-character string (StringUtils.randomString(8)), whose bytes are
 * both the DES key and the CBC IV. Cipher text travels as Base64, so it can be stored in prefs.
 */
public class CryptoHelper {
	private static final String TRANSFORMATION = "DES/CBC/PKCS5Padding";
	private static final String CHARSET = "UTF-8";

	public CryptoHelper() {
	}

	/**
	 * 加密，返回Base64文本
	 */
	public String encrypt(String plain, String key) throws Exception {
		Cipher cipher = createCipher(Cipher.ENCRYPT_MODE, key);
		byte[] encrypted = cipher.doFinal(plain.getBytes(CHARSET));
		return Base64.encodeToString(encrypted, Base64.NO_WRAP);
	}

	/**
	 * 解密encrypt得到的Base64文本
	 */
	public String decrypt(String cipherText, String key) throws Exception {
		Cipher cipher = createCipher(Cipher.DECRYPT_MODE, key);
		byte[] decrypted = cipher.doFinal(Base64.decode(cipherText, Base64.NO_WRAP));
		return new String(decrypted, CHARSET);
	}

	private Cipher createCipher(int mode, String key) throws Exception {
		byte[] keyBytes = key.getBytes(CHARSET);
		SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(keyBytes));
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		// DES uses the first 8 bytes of the key; the IV is those same 8 bytes.
		cipher.init(mode, secretKey, new IvParameterSpec(keyBytes, 0, 8));
		return cipher;
	}
}
