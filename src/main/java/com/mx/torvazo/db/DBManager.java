/*
 * One SQLite database for the app, reached through the Instance singleton. Inner helper classes
 * cover business modules, settings, notify messages, contacts and task rows, and each one uses the
 * shared helper's connections. replaceRows does delete then insert in one transaction for business
 * and task saves, so a partial failure leaves the old set in place.
 */
package com.mx.torvazo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.campus.conmon.TaskData;
import com.mx.torvazo.model.BusinessItem;
import com.mx.torvazo.model.StudyMessage;
import com.mx.torvazo.model.StudyRouster;
import com.mx.torvazo.model.StudySetting;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地数据库：业务模块、设置、通知消息、联系人、课程与任务
 */
public class DBManager extends SQLiteOpenHelper {
	/**
	 * The single helper; Instance replaces it only when it gets a different application context.
	 */
	private static DBManager sInstance;
	private final Context mContext;

	private DBManager(Context context) {
		// The file name is fixed at schema version 1; onCreate builds every table on first open.
		super(context, "piccdj.db", null, 1);
		mContext = context;
	}

	/** 一个应用一个数据库 */
	public static synchronized DBManager Instance(Context context) {
		// Keyed by the application context, so no activity is held by the singleton; each call
		// from the same app returns the same object.
		Context app = context.getApplicationContext();
		if (sInstance == null || sInstance.mContext != app) {
			if (sInstance != null) {
				// The old helper's connections are closed before the new one takes over.
				sInstance.close();
			}
			sInstance = new DBManager(app);
		}
		return sInstance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The readers map cursor columns by position, so the column order here must match
		// toBusiness and the other readers.
		db.execSQL("create table business(module_index text, module_name text, module_icon text, module_data text, module_type text)");
		db.execSQL("create table setting(wall text)");
		// id autoincrements and is read as column 0; status and time are integers.
		db.execSQL("create table notify(id integer primary key autoincrement, message_type integer, text text, to_jid text,"
				+ " to_name text, to_image text, note text, group_jid text, status integer, time integer)");
		// jid is the primary key, so saving the same contact again replaces its row.
		db.execSQL("create table rouster(jid text primary key, nick_name text, sex text, signature text, head_url text,"
				+ " head_image blob, is_me integer)");
		// kind and date together pick the rows that TaskDb replaces and reads.
		db.execSQL("create table task(kind integer, date text, taskid text, taskname text, starttime text, endtime text, json text)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** 在一个事务里删除符合条件的行，再插入新的行 */
	private void replaceRows(String table, String where, String[] args, List<ContentValues> rows) {
		SQLiteDatabase db = getWritableDatabase();
		db.beginTransaction();
		try {
			// A null where deletes every row in the table.
			db.delete(table, where, args);
			for (ContentValues v : rows) {
				db.insert(table, null, v);
			}
			db.setTransactionSuccessful();
		} finally {
			// If any step throws before setTransactionSuccessful, ending the transaction rolls
			// back both the delete and the inserts.
			db.endTransaction();
		}
	}

	public BusinessDb getBusinessDb() {
		// Each getter returns a new helper object; none of them holds state, so it is fine to
		// create them on every call.
		return new BusinessDb();
	}

	public MySettingDb getMySettingDb() {
		return new MySettingDb();
	}

	public NotifyMessageDb getNotifyMessageDb() {
		return new NotifyMessageDb();
	}

	public RousterDb getRousterDb() {
		return new RousterDb();
	}

	public TaskDb getTaskDb() {
		return new TaskDb();
	}

	/** 业务模块 */
	public class BusinessDb {
		/**
		 * @param moduleIndex 非空时只查该模块
		 * @param where 原样追加到查询条件，如 " and module_type='gerenxiangce'"
		 */
		public void qureyBusinessList(List<BusinessItem> list, String moduleIndex, String where) {
			// A null or empty index means all modules.
			boolean byIndex = moduleIndex != null && moduleIndex.length() > 0;
			// where is appended as text, not bound as an argument. It must be empty or start with
			// a space and an and, as in the example above, and the sort by module_index comes
			// after it.
			Cursor c = getReadableDatabase().rawQuery("select * from business where 1=1" + (byIndex ? " and module_index=?" : "")
					+ where + " order by module_index", byIndex ? new String[] { moduleIndex } : null);
			while (c.moveToNext()) {
				list.add(toBusiness(c));
			}
			c.close();
		}

		/** @return 该类型的模块，没有时为null */
		public BusinessItem queryBusinessByModuleType(String type) {
			// When several modules share a type, only the first row returned is used.
			Cursor c = getReadableDatabase().rawQuery("select * from business where module_type=?", new String[] { type });
			BusinessItem item = c.moveToFirst() ? toBusiness(c) : null;
			c.close();
			return item;
		}

		/** 以新的模块列表替换全部模块 */
		public void replaceBusinessList(List<BusinessItem> list) {
			List<ContentValues> rows = new ArrayList<ContentValues>();
			for (BusinessItem item : list) {
				ContentValues v = new ContentValues();
				v.put("module_index", item.module_index);
				v.put("module_name", item.module_name);
				v.put("module_icon", item.module_icon);
				v.put("module_data", item.module_data);
				v.put("module_type", item.module_type);
				rows.add(v);
			}
			// With no condition, every existing module is deleted first; an empty list leaves the
			// table empty.
			replaceRows("business", null, null, rows);
		}

		private BusinessItem toBusiness(Cursor c) {
			BusinessItem item = new BusinessItem();
			// Column positions 0 to 4 follow the create statement's order.
			item.module_index = c.getString(0);
			item.module_name = c.getString(1);
			item.module_icon = c.getString(2);
			item.module_data = c.getString(3);
			item.module_type = c.getString(4);
			return item;
		}
	}

	/** 本地设置 */
	public class MySettingDb {
		/** @return 设置，没有时为null */
		public StudySetting queryIsLocalDb() {
			// Only the first row is read, and it is null when the table is empty. This class only
			// reads the table.
			Cursor c = getReadableDatabase().rawQuery("select wall from setting", null);
			StudySetting setting = null;
			if (c.moveToFirst()) {
				setting = new StudySetting();
				setting.setWall(c.getString(0));
			}
			c.close();
			return setting;
		}
	}

	/** 通知消息 */
	public class NotifyMessageDb {
		public long insert(StudyMessage msg) {
			ContentValues v = new ContentValues();
			v.put("message_type", msg.getMessageType());
			v.put("text", msg.getTextContent());
			v.put("to_jid", msg.getToJid());
			v.put("to_name", msg.getToName());
			v.put("to_image", msg.getToImageURL());
			v.put("note", msg.getNote());
			v.put("group_jid", msg.getGroupJid());
			v.put("status", msg.getStatus());
			v.put("time", msg.getTime());
			// Returns the new row id, or -1 when the insert fails.
			return getWritableDatabase().insert("notify", null, v);
		}

		public void updateMessageStatusByGroupJid(int status, String groupJid) {
			ContentValues v = new ContentValues();
			v.put("status", status);
			// Every message with that group jid gets the new status; no match changes nothing.
			getWritableDatabase().update("notify", v, "group_jid=?", new String[] { groupJid });
		}

		/** 某类型的消息，新的在前 */
		public void queryChatMessageListByMessageType(List<StudyMessage> list, int type) {
			query(list, "message_type=?", new String[] { String.valueOf(type) });
		}

		/** 全部消息，新的在前 */
		public void queryAllMessageList(List<StudyMessage> list) {
			query(list, null, null);
		}

		/** 删除该用户发来的好友申请 */
		public void deleteAddMessage(String jid) {
			// Only rows of that type from this jid are removed; other messages from the same user
			// stay.
			getWritableDatabase().delete("notify", "message_type=200 and to_jid=?", new String[] { jid });
		}

		private void query(List<StudyMessage> list, String where, String[] args) {
			// Newest time first; when times are equal, the higher id, which was inserted later,
			// comes first.
			Cursor c = getReadableDatabase().query("notify", null, where, args, null, null, "time desc, id desc");
			while (c.moveToNext()) {
				StudyMessage msg = new StudyMessage();
				// Columns are read by position, with id at 0, the same order as the create
				// statement.
				msg.setId(c.getLong(0));
				msg.setMessageType(c.getInt(1));
				msg.setTextContent(c.getString(2));
				msg.setToJid(c.getString(3));
				msg.setToName(c.getString(4));
				msg.setToImageURL(c.getString(5));
				msg.setNote(c.getString(6));
				msg.setGroupJid(c.getString(7));
				msg.setStatus(c.getInt(8));
				msg.setTime(c.getLong(9));
				// Rows are added to the caller's list without clearing it first.
				list.add(msg);
			}
			c.close();
		}
	}

	/** 联系人：我的信息(is_me=1)与好友 */
	public class RousterDb {
		/** 保存联系人；保存我的信息时替换原来的我的信息 */
		public void saveRouster(StudyRouster r, boolean isMe) {
			SQLiteDatabase db = getWritableDatabase();
			if (isMe) {
				// Deleting the is_me rows first keeps at most one row for me.
				db.delete("rouster", "is_me=1", null);
			}
			ContentValues v = new ContentValues();
			v.put("jid", r.getJid());
			v.put("nick_name", r.getNickName());
			v.put("sex", r.getSex());
			v.put("signature", r.getSignature());
			v.put("head_url", r.getHeadUrl());
			// head_image is stored as a blob, so the image bytes go into the database.
			v.put("head_image", r.getHeadImage());
			v.put("is_me", isMe ? 1 : 0);
			// CONFLICT_REPLACE overwrites any row with the same jid, including its is_me flag.
			db.insertWithOnConflict("rouster", null, v, SQLiteDatabase.CONFLICT_REPLACE);
		}

		/** @return 我的信息，没有登录过时为null */
		public StudyRouster queryMyInfo() {
			// Only the first is_me row is read; the delete in saveRouster keeps there at most one.
			Cursor c = getReadableDatabase().rawQuery("select * from rouster where is_me=1", null);
			StudyRouster r = null;
			if (c.moveToFirst()) {
				r = new StudyRouster();
				r.setJid(c.getString(0));
				r.setNickName(c.getString(1));
				r.setSex(c.getString(2));
				r.setSignature(c.getString(3));
				r.setHeadUrl(c.getString(4));
				r.setHeadImage(c.getBlob(5));
			}
			c.close();
			return r;
		}

		public boolean isFriend(String jid) {
			// Only rows with is_me=0 count, so my own jid is never reported as a friend.
			Cursor c = getReadableDatabase().rawQuery("select jid from rouster where is_me=0 and jid=?", new String[] { jid });
			boolean exist = c.moveToFirst();
			c.close();
			return exist;
		}
	}

	/** 课程表(kind 0)与任务(kind 1)，按日期保存 */
	public class TaskDb {
		public void replace(int kind, String date, List<TaskData> list) {
			List<ContentValues> rows = new ArrayList<ContentValues>();
			for (TaskData t : list) {
				ContentValues v = new ContentValues();
				v.put("kind", kind);
				v.put("date", date);
				v.put("taskid", t.taskid);
				v.put("taskname", t.taskname);
				v.put("starttime", t.starttime);
				v.put("endtime", t.endtime);
				v.put("json", t.json);
				rows.add(v);
			}
			// Only rows of this kind and date are replaced; other dates and the other kind stay.
			replaceRows("task", "kind=? and date=?", new String[] { String.valueOf(kind), date }, rows);
		}

		public void query(int kind, String date, List<TaskData> list) {
			// Rows are added to the given list without clearing it, and each gets the kind that
			// was asked for as its type.
			Cursor c = getReadableDatabase().rawQuery("select taskid, taskname, starttime, endtime, json from task where kind=? and date=?",
					new String[] { String.valueOf(kind), date });
			while (c.moveToNext()) {
				TaskData t = new TaskData();
				t.type = kind;
				t.taskid = c.getString(0);
				t.taskname = c.getString(1);
				t.starttime = c.getString(2);
				t.endtime = c.getString(3);
				t.json = c.getString(4);
				list.add(t);
			}
			c.close();
		}
	}
}
