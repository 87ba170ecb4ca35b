/*
 * Shows the stored business module of type gerenxiangce instead of an address from the intent.
 */
package com.mx.torvazo.clazzcircle.activity;

import com.campus.activity.WebviewActivity;

/**
 * 班级相册
 */
public class ClazzAlbumActivity extends WebviewActivity {

	@Override
	protected void loadPage() {
		showModule("gerenxiangce");
	}
}
