/*
 * Reads and writes values in one private preferences file and shows short toasts.
 */
package com.mx.torvazo.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

/**
 * 本地偏好设置与提示
 */
public class PreferencesUtils {
	private static final String PREFERENCE_NAME = "piccdj";

	private static SharedPreferences getPre(Context context) {
		return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
	}

	public static String getSharePreStr(Context context, String key) {
		// A missing key gives "", never null, which is why callers test length() == 0.
		return getPre(context).getString(key, "");
	}

	public static boolean getSharePreBoolean(Context context, String key) {
		// A missing key gives false.
		return getPre(context).getBoolean(key, false);
	}

	public static void putSharePre(Context context, String key, String value) {
		// apply updates the in-memory values at once and writes to disk later, so a read right
		// after this call already sees the new value.
		getPre(context).edit().putString(key, value).apply();
	}

	public static void putSharePre(Context context, String key, boolean value) {
		getPre(context).edit().putBoolean(key, value).apply();
	}

	public static void showMsg(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
}
