/*
 * Shows the about page in the shared web view screen.
 */
package com.mx.torvazo.piccdj.activity;

import com.campus.activity.WebviewActivity;
import com.mx.torvazo.StudyApplication;

/**
 * 关于
 */
public class AboutViewActivity extends WebviewActivity {

	@Override
	protected void loadPage() {
		show("关于", StudyApplication.ABOUT_APP);
	}
}
