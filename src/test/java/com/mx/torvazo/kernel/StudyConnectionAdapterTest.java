/*
 * Runs the IM stack end to end. StudyService logs student1 in through StudyConnectionAdapter,
 * while a second Smack connection acts as student2, sending friend requests and recording every
 * reply body in peerGot. saveAccount stores the account and the own profile before each test, so
 * the service can log in and the replies can carry the own nick name. start() builds the service
 * and waits for a new authenticated adapter instance with no alarm pending. The friend test drives
 * FriendHandleActivity rows and checks the IM replies, the roster table and the request list
 * together.
 */
package com.mx.torvazo.kernel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mx.torvazo.PongTimeoutAlarmReceiver;
import com.mx.torvazo.StudyApplication;
import com.mx.torvazo.WebServiceTest;
import com.mx.torvazo.db.DBManager;
import com.mx.torvazo.model.StudyMessage;
import com.mx.torvazo.model.StudyRouster;
import com.mx.torvazo.piccdj.R;
import com.mx.torvazo.piccdj.activity.FriendHandleActivity;
import com.mx.torvazo.piccdj.service.StudyService;
import com.mx.torvazo.utils.PreferencesUtils;

import org.jivesoftware.smack.ConnectionConfiguration.SecurityMode;
import org.jivesoftware.smack.chat2.ChatManager;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.jxmpp.jid.impl.JidCreate;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * IM against the local prosody (stubs/) with the users student1 and student2.
 */
public class StudyConnectionAdapterTest extends WebServiceTest {
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Read through its shadow to see whether a pong-timeout alarm is still scheduled.
	 */
	private final AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	/**
	 * Written from the Smack listener thread and read from the test thread, hence a copy-on-write
	 * list.
	 */
	private final List<String> peerGot = new CopyOnWriteArrayList<String>();
	private XMPPTCPConnection peer;
	private static final String IMAGE = "http://service.example/2.png";

	@Before
	public void saveAccount() {
		// The account and password are saved under the StudyApplication keys. The own profile is
		// saved as well, so agree replies can carry its nick name.
		PreferencesUtils.putSharePre(context, StudyApplication.ACCOUNT_LOGIN_KEY, "student1");
		PreferencesUtils.putSharePre(context, StudyApplication.ACCOUNT_PASSWORD_KEY, "123456");
		StudyRouster my = new StudyRouster();
		my.setJid("student1@server.example");
		my.setNickName("一号");
		KernerHouse.instance().saveMyInfo(context, my);
	}

	@After
	public void disconnect() {
		// instance() is null once the service is destroyed, so tests that stopped it need this
		// check.
		if (StudyConnectionAdapter.instance() != null) {
			StudyConnectionAdapter.instance().disconnect();
		}
		if (peer != null) {
			peer.disconnect();
		}
	}

	private ServiceController<StudyService> start(Intent intent, StudyConnectionAdapter old) throws Exception {
		// startCommand(0, 1) passes flags 0 and start id 1. Passing old makes a restart wait for a
		// replacement instance rather than accept the one already connected.
		ServiceController<StudyService> service = Robolectric.buildService(StudyService.class, intent).create().startCommand(0, 1);
		// The login pings after the instance is set: the pong cancels the alarm.
		await(() -> StudyConnectionAdapter.instance() != null && StudyConnectionAdapter.instance() != old
				&& shadowOf(alarm).getNextScheduledAlarm() == null);
		assertTrue(StudyConnectionAdapter.instance().isAuthenticated());
		return service;
	}

	private void sendRequestFromPeer(String name, String image) throws Exception {
		if (peer == null) {
			// Plain TCP without TLS to the same host and port the app uses; it logs in as student2
			// once per test and is reused for later requests.
			peer = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder().setXmppDomain(StudyApplication.HOST)
					.setHost(StudyApplication.HOST).setPort(StudyApplication.PORT).setSecurityMode(SecurityMode.disabled)
					.setUsernameAndPassword("student2", "123456").build());
			ChatManager.getInstanceFor(peer).addIncomingListener(
					(from, msg, chat) -> peerGot.add(msg.getBody()));
			peer.connect().login();
		}
		// The request is JSON with messageType 200 plus the sender's name and image; the app
		// stores it with a note of sender jid, name and image.
		ChatManager.getInstanceFor(peer).chatWith(JidCreate.entityBareFrom("student1@server.example")).send(
				"{textContent:'二号请求添加您为好友',messageType:200,name:'" + name + "',imageURL:'" + image + "'}");
		List<StudyMessage> got = new ArrayList<StudyMessage>();
		// Re-queries from scratch each round, because the query appends to the list.
		await(() -> {
			got.clear();
			DBManager.Instance(context).getNotifyMessageDb().queryChatMessageListByMessageType(got, 200);
			return got.size() > 0;
		});
		assertEquals("student2@server.example," + name + "," + image, got.get(0).getNote());
	}

	@Test
	public void serviceStartLogsInThePongCancelsTheAlarmAndStopDisconnects() throws Exception {
		ServiceController<StudyService> service = start(null, null);
		StudyConnectionAdapter adapter = StudyConnectionAdapter.instance();
		// Destroying the service clears the instance and disconnects the adapter it held.
		service.destroy();
		assertNull(StudyConnectionAdapter.instance());
		assertFalse(adapter.isAuthenticated());
	}

	@Test
	public void pongTimeoutStopsTheAlarmAndTheServiceLogsInAgain() throws Exception {
		start(null, null);
		StudyConnectionAdapter first = StudyConnectionAdapter.instance();
		// Schedules the same broadcast PendingIntent the receiver targets, so the check after
		// onReceive sees it cancelled.
		alarm.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 30000, PendingIntent.getBroadcast(context, 0,
				new Intent(context, PongTimeoutAlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		// Called directly instead of firing the alarm; it has to cancel the alarm and start the
		// service again.
		new PongTimeoutAlarmReceiver().onReceive(context, new Intent());
		assertNull(shadowOf(alarm).getNextScheduledAlarm());
		Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(StudyService.class.getName(), restart.getComponent().getClassName());
		// Passing first makes start() wait for a different instance, so this proves a new login
		// rather than the old connection.
		start(restart, first);
		assertNotSame(first, StudyConnectionAdapter.instance());
		assertFalse(first.isAuthenticated());
	}

	private View row(ListView list) {
		return list.getAdapter().getView(0, null, list);
	}

	private void reload(FriendHandleActivity screen, ListView list, String name, String image) throws Exception {
		sendRequestFromPeer(name, image);
		// loadData re-reads the requests from the database, and the adapter is told so its count
		// reflects them.
		screen.loadData();
		((BaseAdapter) list.getAdapter()).notifyDataSetChanged();
	}

	@Test
	public void friendRequestsAreAgreedOnceOrRefusedOverIm() throws Exception {
		start(null, null);
		sendRequestFromPeer("二号", IMAGE);
		FriendHandleActivity screen = Robolectric.setupActivity(FriendHandleActivity.class);
		ListView list = (ListView) screen.findViewById(R.id.common_list);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("二号请求添加您为好友", ((TextView) row(list).findViewById(R.id.message)).getText().toString());

		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		// With no active network, agree shows a toast and sends nothing: peerGot counts only three
		// replies for the three later clicks, and the request stays for the next click.
		shadowOf(cm).setActiveNetworkInfo(null);
		row(list).findViewById(R.id.btn_agree).performClick();
		assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
		shadowOf(cm).setActiveNetworkInfo(network);

		row(list).findViewById(R.id.btn_agree).performClick();
		// An accepted request sends a type 201 reply, saves the sender in the roster and removes
		// the request row.
		await(() -> peerGot.size() > 0 && KernerHouse.instance().findRousterIsExist("student2@server.example"));
		assertEquals(0, list.getAdapter().getCount());

		// A second request from a sender already in the roster, under a new name: agreeing still
		// replies 201 and removes the request, but the roster keeps one row with the old nick
		// name, as checked below.
		reload(screen, list, "二号新名", IMAGE);
		row(list).findViewById(R.id.btn_agree).performClick();
		await(() -> peerGot.size() > 1 && list.getAdapter().getCount() == 0);

		reload(screen, list, "二号", IMAGE);
		// Refusing replies with type 202 and also removes the request.
		row(list).findViewById(R.id.btn_refuse).performClick();
		await(() -> peerGot.size() > 2);
		assertEquals(3, peerGot.size());
		assertTrue(peerGot.get(0), peerGot.get(0).contains("\"messageType\":201") && peerGot.get(0).contains("\"name\":\"一号\""));
		assertTrue(peerGot.get(1).contains("\"messageType\":201"));
		assertTrue(peerGot.get(2).contains("\"messageType\":202"));
		// The tasks run in order: a second roster add would have renamed the friend before the refusal went out.
		Cursor friend = DBManager.Instance(context).getReadableDatabase().rawQuery("select nick_name from rouster where is_me=0", null);
		assertTrue(friend.moveToFirst());
		assertEquals("二号", friend.getString(0));
		assertEquals(1, friend.getCount());
		friend.close();
		assertEquals(0, list.getAdapter().getCount());

		// A sender with no head image: the note ends in an empty field.
		DBManager.Instance(context).getWritableDatabase().delete("rouster", "is_me=0", null);
		reload(screen, list, "二号", "");
		row(list).findViewById(R.id.btn_agree).performClick();
		await(() -> peerGot.size() > 3 && list.getAdapter().getCount() == 0
				&& KernerHouse.instance().findRousterIsExist("student2@server.example"));
		assertTrue(peerGot.get(3).contains("\"messageType\":201"));
		friend = DBManager.Instance(context).getReadableDatabase().rawQuery("select head_url from rouster where is_me=0", null);
		assertTrue(friend.moveToFirst());
		// The empty last field of the note becomes an empty head_url, not null.
		assertEquals("", friend.getString(0));
		friend.close();

		// A request stored without its note: agree tells so and keeps the request.
		StudyMessage noNote = new StudyMessage();
		noNote.setMessageType(200);
		noNote.setToJid("student2@server.example");
		// Inserted straight into the table with no note, unlike requests that arrive over IM.
		DBManager.Instance(context).getNotifyMessageDb().insert(noNote);
		screen.loadData();
		((BaseAdapter) list.getAdapter()).notifyDataSetChanged();
		row(list).findViewById(R.id.btn_agree).performClick();
		assertEquals("好友申请信息有误", ShadowToast.getTextOfLatestToast());
		// The failed agree leaves the request in the list.
		assertEquals(1, list.getAdapter().getCount());
	}
}
