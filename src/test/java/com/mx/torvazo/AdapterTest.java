/*
 * Renders rows of HotAdapter and CourseResourceAdapter inside a bare Robolectric activity and
 * checks their views and the intents their clicks start. module() and item() build BusinessItem
 * and ResourceItem through their fromJson parsers, so the adapters see the same field shapes as
 * parsed data. Each resource is tied to its module, and that module decides the row header and the
 * screen the enter link opens. clicked() performs a click and takes the next intent started from
 * the activity, so each assertion sees only the intent of that click.
 */
package com.mx.torvazo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.campus.activity.ResourceExplorerActivity;
import com.campus.activity.WebviewActivity;
import com.mx.torvazo.adapter.CourseResourceAdapter;
import com.mx.torvazo.adapter.HotAdapter;
import com.mx.torvazo.model.BusinessItem;
import com.mx.torvazo.model.ResourceItem;
import com.mx.torvazo.news.News;
import com.mx.torvazo.piccdj.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdapterTest {
	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.setupActivity(Activity.class);
	}

	@After
	public void tearDown() throws Exception {
		WebServiceTest.resetSingletons();
	}

	/**
	 * The module is named "模块" plus its index; data is the module_data JSON string that the enter
	 * link reads.
	 */
	static BusinessItem module(String index, String data) throws Exception {
		return BusinessItem.fromJson(new JSONObject().put("module_index", index).put("module_name", "模块" + index).put("module_data", data));
	}

	/**
	 * Fixed counters 3, 4 and 5 and an empty description, so the course row shows its fallback
	 * text; url and resId are derived from the title.
	 */
	static ResourceItem item(BusinessItem module, int type, String title) throws Exception {
		return ResourceItem.fromJson(new JSONObject().put("title", title).put("type", type).put("url", "http://service.example/" + title)
				.put("resId", "id-" + title).put("resDesc", "").put("typeName", "视频").put("favorityCount", 3).put("shareCount", 4)
				.put("supportCount", 5), module);
	}

	/**
	 * Inflates a fresh row on every call, with no convertView and no parent, so no view is shared
	 * between calls.
	 */
	private View row(HotAdapter adapter, int position) {
		return adapter.getView(position, null, null);
	}

	private Intent clicked(View view) {
		view.performClick();
		// Read from the shadow of the activity the adapters were built with, which is where their
		// clicks start activities.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void hotListShowsHeaderOnlyWhereModuleChanges() throws Exception {
		BusinessItem news = module("1", "{}");
		BusinessItem empty = module("2", "{}");
		HotAdapter adapter = new HotAdapter(activity, new ArrayList<ResourceItem>(Arrays.asList(item(news, 1, "a"), item(news, 1, "b"),
				ResourceItem.fromJson(new JSONObject(), empty))));
		assertEquals(View.VISIBLE, row(adapter, 0).findViewById(R.id.ll_top).getVisibility());
		assertEquals("模块1", ((TextView) row(adapter, 0).findViewById(R.id.tv_name)).getText().toString());
		// Same module as the row above, so the header is not repeated.
		assertEquals(View.GONE, row(adapter, 1).findViewById(R.id.ll_top).getVisibility());
		View headerOnly = row(adapter, 2);
		assertEquals(View.VISIBLE, headerOnly.findViewById(R.id.ll_top).getVisibility());
		assertEquals(View.GONE, headerOnly.findViewById(R.id.rl_content).getVisibility());
		assertEquals(View.VISIBLE, row(adapter, 1).findViewById(R.id.rl_content).getVisibility());
	}

	@Test
	public void hotRowClickOpensNewsDetailForTypeOneAndBrowsingOtherwise() throws Exception {
		BusinessItem module = module("1", "{}");
		HotAdapter adapter = new HotAdapter(activity, new ArrayList<ResourceItem>(Arrays.asList(item(module, 1, "a"), item(module, 2, "b"))));
		// Type 1 opens the web view as news detail with newsid; any other type opens it for
		// browsing with resid instead, as the second click shows.
		Intent news = clicked(row(adapter, 0).findViewById(R.id.rl_content));
		assertEquals(WebviewActivity.class.getName(), news.getComponent().getClassName());
		assertEquals("详 情", news.getStringExtra("title"));
		assertEquals("News", news.getStringExtra("FromFlag"));
		assertEquals("id-a", news.getStringExtra("newsid"));
		assertEquals("http://service.example/a", news.getStringExtra("url"));
		Intent res = clicked(row(adapter, 1).findViewById(R.id.rl_content));
		assertEquals("资源浏览", res.getStringExtra("title"));
		assertEquals(null, res.getStringExtra("newsid"));
		assertEquals("id-b", res.getStringExtra("resid"));
	}

	@Test
	public void hotEnterOpensNewsOrResourceExplorerWithModuleData() throws Exception {
		HotAdapter adapter = new HotAdapter(activity, new ArrayList<ResourceItem>(Arrays.asList(
				item(module("1", "{\"texttype\":\"t9\",\"mod_name\":\"新闻\"}"), 1, "a"),
				item(module("2", "{\"bookcode\":\"nyfl\",\"ksid\":\"k1\",\"mod_name\":\"资源\"}"), 2, "b"))));
		// The enter link reads module_data. News modules use texttype, resource modules use
		// bookcode and ksid, and both use mod_name as the title.
		Intent news = clicked(row(adapter, 0).findViewById(R.id.tv_enter));
		assertEquals(News.class.getName(), news.getComponent().getClassName());
		assertEquals("t9", news.getStringExtra("texttype"));
		assertEquals("新闻", news.getStringExtra("title"));
		Intent res = clicked(row(adapter, 1).findViewById(R.id.tv_enter));
		assertEquals(ResourceExplorerActivity.class.getName(), res.getComponent().getClassName());
		assertEquals("nyfl", res.getStringExtra("bookcode"));
		assertEquals("k1", res.getStringExtra("ksid"));
		assertEquals("资源", res.getStringExtra("title"));
	}

	@Test
	public void courseResourceRowShowsTitleDescriptionAndCounters() throws Exception {
		CourseResourceAdapter adapter = new CourseResourceAdapter(activity, Arrays.asList(item(module("1", "{}"), 2, "课件")));
		View row = adapter.getView(0, null, null);
		assertEquals("课件", ((TextView) row.findViewById(R.id.title)).getText().toString());
		// The description is empty, so the row shows the fallback text after the type name.
		assertEquals("类型：视频   描述：暂无信息", ((TextView) row.findViewById(R.id.content)).getText().toString());
		assertEquals("3", ((TextView) row.findViewById(R.id.favority_count)).getText().toString());
		assertEquals("4", ((TextView) row.findViewById(R.id.share_count)).getText().toString());
		assertEquals("5", ((TextView) row.findViewById(R.id.support_count)).getText().toString());
	}
}
