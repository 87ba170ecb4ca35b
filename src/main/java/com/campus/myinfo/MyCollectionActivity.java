/*
 * Shows the stored business module of type person_favorite instead of an address from the intent.
 */
package com.campus.myinfo;

import com.campus.activity.WebviewActivity;

/**
 * 个人收藏
 */
public class MyCollectionActivity extends WebviewActivity {

	@Override
	protected void loadPage() {
		showModule("person_favorite");
	}
}
