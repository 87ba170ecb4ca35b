/*
 * Base for the app's screens. initListView switches to the shared list layout, sets the title
 * text, hides the right button, makes back close the page and returns the list. Subclasses call it
 * after super.onCreate.
 */
package com.campus.activity;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mx.torvazo.piccdj.R;

/**
 * 页面基类
 */
public class BaseActivity extends Activity {

	/** 列表页面：标题栏与返回，返回列表 */
	protected ListView initListView(String title) {
		// Must come first, because every findViewById below looks inside this layout.
		setContentView(R.layout.activity_list_view);
		((TextView) findViewById(R.id.content_info)).setText(title);
		findViewById(R.id.right_btn).setVisibility(View.GONE);
		initBack();
		return (ListView) findViewById(R.id.common_list);
	}

	/** 标题栏的返回关闭页面 */
	protected void initBack() {
		// initBack also runs alone for pages with their own layout, as long as that layout has a
		// view with id back.
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
