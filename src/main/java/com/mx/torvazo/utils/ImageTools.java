/*
 * Bitmap helper that draws a copy of an image with rounded corners.
 */
package com.mx.torvazo.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * 图片处理
 */
public class ImageTools {

	/**
	 * 圆角图片：pixels为圆角半径；type 0 头像（半径不超过短边一半，成圆形），1 缩略图
	 */
	public static Bitmap toRoundCorner(Bitmap bitmap, int pixels, int type) {
		int w = bitmap.getWidth(), h = bitmap.getHeight();
		float radius = type == 0 ? Math.min(pixels, Math.min(w, h) / 2f) : pixels;
		// ARGB_8888 keeps an alpha channel, so the cut corners are transparent.
		Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		Rect rect = new Rect(0, 0, w, h);
		canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
		// Must be set after the mask is drawn; otherwise the mask itself would be drawn with
		// SRC_IN.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}
}
