/*
 * Lists the resources of one directory. It reads title, bookcode and ksid from the intent,
 * requests the classification with the stored TOKEN, and adds the response rows to the list the
 * adapter already shows.
 */
package com.campus.activity;

import android.os.Bundle;

import com.campus.conmon.GetInterFace;
import com.campus.conmon.ResultClass;
import com.mx.torvazo.adapter.CourseResourceAdapter;
import com.mx.torvazo.model.ResourceItem;
import com.mx.torvazo.utils.PreferencesUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 资源列表：该目录(bookcode, ksid)下的资源
 */
public class ResourceExplorerActivity extends BaseActivity {
	/**
	 * Shared with the adapter, which shows it in place. Rows are only added here and never
	 * cleared.
	 */
	private List<ResourceItem> mList = new ArrayList<ResourceItem>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final CourseResourceAdapter adapter = new CourseResourceAdapter(this, mList);
		initListView(getIntent().getStringExtra("title")).setAdapter(adapter);
		// The ResultClass gets a null interface, so failures only show as an empty list; onData
		// runs only when the response code is 0.
		new GetInterFace(this).getResClassify(getIntent().getStringExtra("bookcode"), getIntent().getStringExtra("ksid"),
				PreferencesUtils.getSharePreStr(this, "TOKEN"), new ResultClass(this, null, "resClassify") {
					@Override
					protected void onData(JSONObject answer) throws JSONException {
						// getJSONArray throws when data is missing or is not an array. ResultClass
						// catches that, and rows added before a bad entry stay in the list.
						JSONArray rows = answer.getJSONArray("data");
						for (int i = 0; i < rows.length(); i++) {
							mList.add(ResourceItem.fromJson(rows.getJSONObject(i), null));
						}
						// Needed because rows went into the adapter's list after setAdapter, and
						// the adapter is not told otherwise.
						adapter.notifyDataSetChanged();
					}
				});
	}
}
