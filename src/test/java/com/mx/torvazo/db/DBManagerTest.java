/*
 * Exercises DBManager tables directly through the Robolectric application context: the business
 * module table, the notify message table and the roster kept by KernerHouse. Each test writes
 * rows, then reads them back through the query methods to check filters, ordering, updates and
 * deletions.
 */
package com.mx.torvazo.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.mx.torvazo.kernel.KernerHouse;
import com.mx.torvazo.model.BusinessItem;
import com.mx.torvazo.model.StudyMessage;
import com.mx.torvazo.model.StudyRouster;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DBManagerTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * The note joins the sender jid, a name and an image with commas; the text is derived from
	 * time so that rows can be told apart by order.
	 */
	public static StudyMessage message(int type, String fromJid, String group, long time) {
		StudyMessage msg = new StudyMessage();
		msg.setMessageType(type);
		msg.setToJid(fromJid);
		msg.setGroupJid(group);
		msg.setNote(fromJid + ",name,img");
		msg.setTextContent("text" + time);
		msg.setTime(time);
		return msg;
	}

	@Test
	public void businessWhereFragmentFiltersModulesAndMissingTypeIsNull() throws Exception {
		DBManager.BusinessDb db = DBManager.Instance(context).getBusinessDb();
		db.replaceBusinessList(Arrays.asList(BusinessItem.fromJson(new JSONObject("{module_index:'1',module_type:'gerenxiangce'}")),
				BusinessItem.fromJson(new JSONObject("{module_index:'2',module_type:'news'}"))));
		List<BusinessItem> list = new ArrayList<BusinessItem>();
		// The third argument is an SQL fragment starting with "and" that narrows the query; an
		// empty one returns every module.
		db.qureyBusinessList(list, "", " and module_type='gerenxiangce'");
		assertEquals(1, list.size());
		assertEquals("1", list.get(0).module_index);
		// The query fills the list it is given, so the list is emptied between queries whose
		// counts are checked.
		list.clear();
		db.qureyBusinessList(list, "", " and module_type='person_favorite'");
		assertEquals(0, list.size());
		db.qureyBusinessList(list, "", "");
		assertEquals(2, list.size());
		assertEquals("news", db.queryBusinessByModuleType("news").module_type);
		assertNull(db.queryBusinessByModuleType("person_integral_query"));
	}

	@Test
	public void notifyMessagesFilterByTypeUpdateByGroupAndDeleteOnlyThatSendersRequests() {
		DBManager.NotifyMessageDb db = DBManager.Instance(context).getNotifyMessageDb();
		db.insert(message(200, "a@server.example", "xinpengyou", 1));
		db.insert(message(200, "b@server.example", "xinpengyou", 2));
		db.insert(message(1, "a@server.example", "a@server.example", 3));
		List<StudyMessage> list = new ArrayList<StudyMessage>();
		db.queryChatMessageListByMessageType(list, 200);
		assertEquals(2, list.size());
		// Newest first: the request at time 2 comes before the one at time 1.
		assertEquals("b@server.example", list.get(0).getToJid());

		// Sets status 1 only on rows of the xinpengyou group; the chat row at time 3 keeps 0 and
		// comes first in the full list.
		db.updateMessageStatusByGroupJid(1, "xinpengyou");
		list.clear();
		db.queryAllMessageList(list);
		assertEquals(3, list.size());
		assertEquals(0, list.get(0).getStatus());
		assertEquals(1, list.get(1).getStatus());
		assertEquals(1, list.get(2).getStatus());

		// Deletes only that sender's friend request; its type 1 chat message and the other
		// sender's request remain.
		db.deleteAddMessage("a@server.example");
		list.clear();
		db.queryAllMessageList(list);
		assertEquals(2, list.size());
		assertEquals(1, list.get(0).getMessageType());
		assertEquals("b@server.example", list.get(1).getToJid());
	}

	@Test
	public void rosterKnowsSavedFriendsAndMyInfoIsNullBeforeLogin() {
		// No own profile has been saved yet, so this is null, and saving a friend afterwards must
		// not change that.
		assertNull(KernerHouse.instance().getMyInfo(context));
		StudyRouster friend = new StudyRouster();
		friend.setJid("b@server.example");
		KernerHouse.instance().saveRouster(context, friend);
		assertTrue(KernerHouse.instance().findRousterIsExist("b@server.example"));
		assertFalse(KernerHouse.instance().findRousterIsExist("c@server.example"));
		assertNull(KernerHouse.instance().getMyInfo(context));
	}
}
