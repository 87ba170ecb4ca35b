/*
 * Static helpers for a timestamp to the second and an MD5 hex digest.
 */
package com.campus.conmon;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间戳与MD5
 */
public class Utils {

	/** 当前时间，yyyyMMddHHmmss */
	public static String GetTimeStamp() {
		// Always 14 digits in the default time zone; 09:05:03 gives 090503 as the last six.
		return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
	}

	/** MD5，小写十六进制 */
	public static String getMD5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// Masking gives two lowercase hex digits per byte, so the 16-byte digest always
				// gives 32 characters.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
			// Both algorithm and charset are required on the platform, so this is turned into an
			// unchecked exception.
			throw new IllegalStateException(e);
		}
	}
}
