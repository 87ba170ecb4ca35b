/*
 * Turns stored image bytes back into a Bitmap.
 */
package com.mx.torvazo.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 图片字节转换
 */
public class Utils {

	/** 字节转图片，空或无法解码时为null */
	public static Bitmap Bytes2Bimap(byte[] b) {
		// Null or empty input returns null without calling the decoder.
		if (b == null || b.length == 0) {
			return null;
		}
		// decodeByteArray itself returns null when the bytes are not an image.
		return BitmapFactory.decodeByteArray(b, 0, b.length);
	}
}
