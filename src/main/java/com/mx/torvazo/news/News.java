/*
 * Lists the news categories of one texttype. The title and texttype come from the launching
 * intent, and the stored login values supply the credentials.
 */
package com.mx.torvazo.news;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.campus.activity.BaseActivity;
import com.campus.conmon.GetInterFace;
import com.campus.conmon.ResultClass;
import com.mx.torvazo.utils.PreferencesUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新闻分类：该texttype下的分类
 */
public class News extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Starts empty and is filled only when the server answers.
		final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		initListView(getIntent().getStringExtra("title")).setAdapter(adapter);
		// USER_NAME, TOKEN and UNITCODE come from preferences, and each is "" when never stored.
		new GetInterFace(this).getNewsCategory(getIntent().getStringExtra("texttype"), PreferencesUtils.getSharePreStr(this, "USER_NAME"),
				PreferencesUtils.getSharePreStr(this, "TOKEN"), PreferencesUtils.getSharePreStr(this, "UNITCODE"),
				new ResultClass(this, null, "newsCategory") {
					@Override
					protected void onData(JSONObject answer) throws JSONException {
						// Rows are added in server order; ArrayAdapter.add refreshes the list
						// after each one by default. A row without "name" makes getString throw
						// JSONException.
						JSONArray rows = answer.getJSONArray("data");
						for (int i = 0; i < rows.length(); i++) {
							adapter.add(rows.getJSONObject(i).getString("name"));
						}
					}
				});
	}
}
