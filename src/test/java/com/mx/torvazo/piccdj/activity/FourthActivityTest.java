/*
 * Tests the "me" page of MainActivity when an account is already saved, and the screens its rows
 * open. Each test first seeds the state the page reads while it is built (preferences, my info,
 * business modules, the setting wall, notify messages), then calls host(), because Robolectric's
 * setup runs the activity through resume at once. Clicks and EventBus posts then drive the page,
 * and the Robolectric shadow's queues of started activities and of started and stopped services
 * show what each action launched.
 */
package com.mx.torvazo.piccdj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.campus.activity.LockSettingActivity;
import com.campus.activity.WebviewActivity;
import com.campus.myinfo.MyCollectionActivity;
import com.mx.torvazo.Interceptor.IRosterEvent;
import com.mx.torvazo.StudyApplication;
import com.mx.torvazo.WebServiceTest;
import com.mx.torvazo.clazzcircle.activity.ClazzAlbumActivity;
import com.mx.torvazo.db.DBManager;
import com.mx.torvazo.db.DBManagerTest;
import com.mx.torvazo.kernel.KernerHouse;
import com.mx.torvazo.model.BusinessItem;
import com.mx.torvazo.model.StudyRouster;
import com.mx.torvazo.piccdj.R;
import com.mx.torvazo.piccdj.service.StudyService;
import com.mx.torvazo.utils.PreferencesUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The me page as the program hosts it: in MainActivity with a saved account.
 */
public class FourthActivityTest extends WebServiceTest {
	/**
	 * Robolectric's application context, shared by every preference, database and KernerHouse
	 * call, so the seeded data lands in the same stores the activity reads.
	 */
	private final android.content.Context context = RuntimeEnvironment.getApplication();

	/**
	 * Runs before every test, so each one starts with account "u1" saved; ScreensTest starts
	 * without it and has to go through the login form.
	 */
	@Before
	public void saveAccount() {
		PreferencesUtils.putSharePre(context, StudyApplication.ACCOUNT_LOGIN_KEY, "u1");
	}

	/**
	 * The single reply answers the request MainActivity makes while it starts, with an empty data
	 * list. Call it only after seeding, since setup reads that state at once.
	 */
	private MainActivity host() {
		answer("{code:0,data:[]}");
		return Robolectric.setupActivity(MainActivity.class);
	}

	/**
	 * The jid and signature are fixed; only the nick and the sex letter vary. In these tests "N"
	 * gives the head_girl avatar and "Y" shows 性别：男.
	 */
	private void saveMyInfo(String nick, String sex) {
		StudyRouster my = new StudyRouster();
		my.setJid("u1@server.example");
		my.setNickName(nick);
		my.setSex(sex);
		my.setSignature("好好学习");
		KernerHouse.instance().saveMyInfo(context, my);
	}

	/**
	 * Each type becomes one module named "名称"+type whose data URL is the type with spaces turned
	 * into underscores, e.g. "person_integral_ ranking" gives ".../person_integral__ranking" with
	 * two underscores. replaceBusinessList stores the set the page checks.
	 */
	private void saveModules(String... types) throws Exception {
		List<BusinessItem> modules = new ArrayList<BusinessItem>();
		for (String type : types) {
			modules.add(BusinessItem.fromJson(new JSONObject().put("module_type", type).put("module_name", "名称" + type)
					.put("module_data", "http://service.example/" + type.replace(' ', '_'))));
		}
		DBManager.Instance(context).getBusinessDb().replaceBusinessList(modules);
	}

	private static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * A Robolectric shadow bitmap's description names what it was decoded from, a resource name or
	 * a file path, so tests check it with contains.
	 */
	private static String image(android.app.Activity a, int id) {
		return shadowOf(((BitmapDrawable) ((ImageView) a.findViewById(id)).getDrawable()).getBitmap()).getDescription();
	}

	/**
	 * Each call removes one intent from the shadow's queue of started activities, and returns null
	 * when the click started nothing.
	 */
	private Intent click(MainActivity main, int id) {
		main.findViewById(id).performClick();
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void myInfoShowsNameSignatureAvatarAndStoredWall() throws Exception {
		saveMyInfo("小张", "N");
		// The wall image is copied to a real temp file so the page has a file it can decode, and
		// its path goes into setting.wall before host() reads it.
		File wall = File.createTempFile("wall", ".png");
		Files.copy(new File("src/main/res/drawable-nodpi/wall.png").toPath(), wall.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		DBManager.Instance(context).getWritableDatabase().execSQL("insert into setting(wall) values(?)", new Object[] { wall.getPath() });
		MainActivity main = host();
		assertEquals("小张", text(main, R.id.user_name));
		assertEquals("个性签名:好好学习", text(main, R.id.usersignature));
		// The description doubles as the failure message, so a failed check shows which image was
		// actually loaded.
		assertTrue(image(main, R.id.user_photo), image(main, R.id.user_photo).contains("head_girl"));
		assertTrue(image(main, R.id.user_bgimage), image(main, R.id.user_bgimage).contains(wall.getPath()));
	}

	@Test
	public void withoutMyInfoTheDefaultsShowAndPersonalInfoIsRefused() throws Exception {
		MainActivity main = host();
		// With no my info and no stored wall, the defaults show: the wall resource and an empty
		// name.
		assertTrue(image(main, R.id.user_bgimage).contains("wall"));
		assertEquals("", text(main, R.id.user_name));
		// Without my info, tapping the info area only shows a toast and starts nothing.
		main.findViewById(R.id.userdata).performClick();
		assertEquals("未获取个人信息", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(main).getNextStartedActivity());

		// The page is already built, so the new info reaches it through the posted
		// IRosterEvent(2), and the name check right after shows the update has already happened.
		saveMyInfo("小王", "Y");
		EventBus.getDefault().post(new IRosterEvent(2));
		assertEquals("小王", text(main, R.id.user_name));
		Intent info = click(main, R.id.userdata);
		// The info screen receives the whole roster as the serializable extra "router"; building
		// it from that intent shows the sex "Y" as 男.
		assertEquals("小王", ((StudyRouster) info.getSerializableExtra("router")).getNickName());
		PersonalInfoActivity screen = Robolectric.buildActivity(PersonalInfoActivity.class, info).setup().get();
		assertTrue(text(screen, R.id.user_info).startsWith("昵称：小王\n账号：u1@server.example\n性别：男"));
	}

	@Test
	public void rowsShowOnlyForStoredModules() throws Exception {
		// Only the album and integral query modules are stored, so favorite, its divider and the
		// rank row stay GONE.
		saveModules("gerenxiangce", "person_integral_query");
		MainActivity main = host();
		assertEquals(View.VISIBLE, main.findViewById(R.id.rl_my_album).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.rl_my_pointquery).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.rl_my_favorite).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.tv_my_favorite_divider).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.rl_my_pointrank).getVisibility());
	}

	@Test
	public void eachRowOpensItsScreen() throws Exception {
		saveModules("gerenxiangce", "person_favorite", "person_integral_query", "person_integral_ ranking");
		MainActivity main = host();
		Intent album = click(main, R.id.rl_my_album);
		// ClazzAlbumActivity is cast to WebviewActivity; it loads the module's data URL and shows
		// the module's name as its title.
		WebviewActivity albumScreen = (WebviewActivity) Robolectric.buildActivity(ClazzAlbumActivity.class, album).setup().get();
		assertEquals("http://service.example/gerenxiangce", shadowOf((WebView) albumScreen.findViewById(R.id.webview)).getLastLoadedUrl());
		assertEquals("名称gerenxiangce", text(albumScreen, R.id.content_info));
		assertEquals(MyCollectionActivity.class.getName(), click(main, R.id.rl_my_favorite).getComponent().getClassName());
		// The point query row passes the module's name and URL as "title" and "url" extras rather
		// than opening a fixed screen.
		Intent query = click(main, R.id.rl_my_pointquery);
		assertEquals("名称person_integral_query", query.getStringExtra("title"));
		assertEquals("http://service.example/person_integral_query", query.getStringExtra("url"));
		assertEquals("http://service.example/person_integral__ranking", click(main, R.id.rl_my_pointrank).getStringExtra("url"));
		assertEquals(ChangePassword.class.getName(), click(main, R.id.update_password).getComponent().getClassName());
		assertEquals(LockSettingActivity.class.getName(), click(main, R.id.gesture).getComponent().getClassName());
		assertEquals(NoticeActivity.class.getName(), click(main, R.id.notice).getComponent().getClassName());
		assertEquals(ShareToFriendsActivity.class.getName(), click(main, R.id.share).getComponent().getClassName());
		Intent about = click(main, R.id.about);
		AboutViewActivity aboutScreen = Robolectric.buildActivity(AboutViewActivity.class, about).setup().get();
		assertEquals(StudyApplication.ABOUT_APP, shadowOf((WebView) aboutScreen.findViewById(R.id.webview)).getLastLoadedUrl());
	}

	@Test
	public void quitStopsTheServiceAndTurnsTheLockOff() {
		// The lock flag is set before the page is built so that quitting can be seen to clear it.
		PreferencesUtils.putSharePre(context, "LOCK_IS_OPEN", true);
		MainActivity main = host();
		// Takes the StudyService start made during setup off the queue, so only what quit does is
		// left to check.
		shadowOf(main).getNextStartedService();
		main.findViewById(R.id.quit_btn).performClick();
		assertEquals(StudyService.class.getName(), shadowOf(main).getNextStoppedService().getComponent().getClassName());
		assertFalse(PreferencesUtils.getSharePreBoolean(context, "LOCK_IS_OPEN"));

		// The lock screen's first content child is its switch; it shows the cleared flag as off,
		// and one click stores true again.
		LockSettingActivity lock = Robolectric.setupActivity(LockSettingActivity.class);
		Switch toggle = (Switch) ((ViewGroup) lock.findViewById(android.R.id.content)).getChildAt(0);
		assertFalse(toggle.isChecked());
		toggle.performClick();
		assertTrue(PreferencesUtils.getSharePreBoolean(context, "LOCK_IS_OPEN"));
	}

	/**
	 * Saves USER_NAME "u1", provides a single reply, submits old and new passwords, and waits for
	 * a toast, since the reply is handled after performClick returns. request()[1] is the request
	 * body, which must carry the username as JSON.
	 */
	private ChangePassword changePassword(String answer) throws Exception {
		PreferencesUtils.putSharePre(context, "USER_NAME", "u1");
		answer(answer);
		ChangePassword screen = Robolectric.setupActivity(ChangePassword.class);
		((EditText) screen.findViewById(R.id.old_password)).setText("old");
		((EditText) screen.findViewById(R.id.new_password)).setText("new");
		screen.findViewById(R.id.submit).performClick();
		assertTrue(request()[1].contains("\"username\":\"u1\""));
		await(() -> ShadowToast.getLatestToast() != null);
		return screen;
	}

	@Test
	public void changePasswordAcceptedFinishesAndRefusedShowsWhy() throws Exception {
		// Code 0 finishes the screen with the success toast.
		assertTrue(changePassword("{code:0}").isFinishing());
		assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
		// Clears the toast, or the await in the next call would stop at once on the old toast.
		ShadowToast.reset();
		// A nonzero code keeps the screen open and shows the reply's msg.
		assertFalse(changePassword("{code:3,msg:'原密码错误'}").isFinishing());
		assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void noticesAndShare() {
		DBManager.Instance(context).getNotifyMessageDb().insert(DBManagerTest.message(1, "a@server.example", "a", 1));
		DBManager.Instance(context).getNotifyMessageDb().insert(DBManagerTest.message(200, "b@server.example", "xinpengyou", 2));
		NoticeActivity notices = Robolectric.setupActivity(NoticeActivity.class);
		android.widget.ListAdapter list = ScreensTest.list(notices, R.id.common_list).getAdapter();
		assertEquals(2, list.getCount());
		// The message inserted second comes first in the list.
		assertTrue(list.getItem(0).toString().endsWith("text2"));

		// The share screen starts a chooser as soon as it is set up, wrapping an ACTION_SEND whose
		// text begins with 推荐.
		ShareToFriendsActivity share = Robolectric.setupActivity(ShareToFriendsActivity.class);
		Intent chooser = shadowOf(share).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("推荐"));
	}
}
