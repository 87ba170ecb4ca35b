/*
 * Tests MainActivity's login path from a state with no saved account, and several list and web
 * screens filled from service replies. Each test supplies its replies with answer before building
 * the activity, reads back what was sent with request(), and uses await because the lists fill
 * only after the replies are handled. The list helper is shared with FourthActivityTest.
 */
package com.mx.torvazo.piccdj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.campus.activity.ResourceExplorerActivity;
import com.campus.activity.WebviewActivity;
import com.campus.conmon.GetInterFaceTest;
import com.mx.torvazo.StudyApplication;
import com.mx.torvazo.WebServiceTest;
import com.mx.torvazo.adapter.CourseResourceAdapter;
import com.mx.torvazo.news.News;
import com.mx.torvazo.piccdj.R;
import com.mx.torvazo.piccdj.service.StudyService;
import com.mx.torvazo.utils.PreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ScreensTest extends WebServiceTest {

	/**
	 * Supplies the replies in the order the login flow makes its requests, checks that the login
	 * form rather than the home list is showing, then submits "u1"/"pw" without waiting for the
	 * outcome.
	 */
	private MainActivity login(String... answers) throws Exception {
		for (String answer : answers) {
			answer(answer);
		}
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		assertNull(main.findViewById(R.id.home_list));
		((EditText) main.findViewById(R.id.account)).setText("u1");
		((EditText) main.findViewById(R.id.password)).setText("pw");
		main.findViewById(R.id.login_btn).performClick();
		return main;
	}

	/**
	 * Package-private and static so FourthActivityTest can reuse it.
	 */
	static ListView list(Activity activity, int id) {
		return (ListView) activity.findViewById(id);
	}

	@Test
	public void acceptedLoginOpensTheMainViewWithTheHomeList() throws Exception {
		// First the login reply, then the home modules: the first module carries two list entries
		// and the second none, and together they must make three rows.
		MainActivity main = login(GetInterFaceTest.LOGIN_ANSWER, "{code:0,data:[{module_index:'1',module_name:'校园新闻',module_data:'{}',"
				+ "list:[{title:'开学典礼',type:1},{title:'运动会',type:1}]},{module_index:'2',module_name:'农业资源',module_data:'{}'}]}");
		assertTrue(request()[1].contains("\"username\":\"u1\""));
		// The home list exists only after both replies are handled, so the wait checks for the
		// view first and then for its row count.
		await(() -> main.findViewById(R.id.home_list) != null && list(main, R.id.home_list).getAdapter().getCount() == 3);
		assertEquals(3, list(main, R.id.home_list).getAdapter().getCount());
		// The second request is the home call: a form POST with the user code and token T1, which
		// the test's own home reply does not contain, so it comes from the login answer.
		String[] home = request();
		assertEquals("POST http://server.example/main.action HTTP/1.1", home[0]);
		assertEquals("usercode=u1&token=T1", home[1]);
		// A successful login saves the account key that FourthActivityTest seeds directly, and
		// starts StudyService.
		assertEquals("u1", PreferencesUtils.getSharePreStr(main, StudyApplication.ACCOUNT_LOGIN_KEY));
		assertEquals(StudyService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
		main.findViewById(R.id.tab_friend).performClick();
		assertEquals(FriendHandleActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void refusedLoginShowsTheServiceMessage() throws Exception {
		// A nonzero code shows the reply's msg and leaves the login form up, with no home list and
		// no service started.
		MainActivity main = login("{code:1,msg:'账号不存在'}");
		await(() -> ShadowToast.getLatestToast() != null);
		assertEquals("账号不存在", ShadowToast.getTextOfLatestToast());
		assertNull(main.findViewById(R.id.home_list));
		assertNull(shadowOf(main).getNextStartedService());
	}

	@Test
	public void newsListsTheCategoriesOfItsTexttype() throws Exception {
		answer("{code:0,data:[{name:'校园新闻'},{name:'通知公告'}]}");
		// The texttype extra is sent as parentcode, each category's name becomes one row, and the
		// title extra is shown in content_info.
		News news = Robolectric.buildActivity(News.class, new Intent().putExtra("texttype", "t9").putExtra("title", "新闻")).setup().get();
		assertTrue(request()[1].contains("parentcode=t9"));
		await(() -> list(news, R.id.common_list).getAdapter().getCount() == 2);
		assertEquals("通知公告", list(news, R.id.common_list).getAdapter().getItem(1));
		assertEquals("新闻", ((TextView) news.findViewById(R.id.content_info)).getText().toString());
	}

	@Test
	public void resourceExplorerListsItsResources() throws Exception {
		answer("{code:0,data:[{title:'水稻种植',typeName:'视频',resDesc:'',favorityCount:7}]}");
		// The bookcode and ksid extras are sent as the JSON fields bookCode and ksId, and the rows
		// use CourseResourceAdapter.
		ResourceExplorerActivity res = Robolectric.buildActivity(ResourceExplorerActivity.class,
				new Intent().putExtra("bookcode", "nyfl").putExtra("ksid", "k1")).setup().get();
		assertTrue(request()[1].contains("\"bookCode\":\"nyfl\",\"ksId\":\"k1\""));
		await(() -> list(res, R.id.common_list).getAdapter().getCount() == 1);
		assertTrue(list(res, R.id.common_list).getAdapter() instanceof CourseResourceAdapter);
	}

	@Test
	public void webviewLoadsItsUrl() {
		// No reply is needed: the screen loads the "url" extra directly and shows "title"
		// unchanged, spaces included.
		WebviewActivity web = Robolectric.buildActivity(WebviewActivity.class,
				new Intent().putExtra("title", "详 情").putExtra("url", "http://service.example/n1")).setup().get();
		assertEquals("http://service.example/n1", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
		assertEquals("详 情", ((TextView) web.findViewById(R.id.content_info)).getText().toString());
	}
}
