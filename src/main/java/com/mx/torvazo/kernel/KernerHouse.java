/*
 * Singleton front for contact data kept in the local database. It reads and writes my own record
 * and friends' records through the same roster table. Each method that takes a Context stores its
 * application context so the context-free lookup can reach the database later.
 */
package com.mx.torvazo.kernel;

import android.content.Context;

import com.mx.torvazo.db.DBManager;
import com.mx.torvazo.model.StudyRouster;

/**
 * 联系人数据：我的信息与好友，存于本地数据库
 */
public class KernerHouse {
	private static final KernerHouse sInstance = new KernerHouse();
	/**
	 * Application context from the latest call that took a Context; findRousterIsExist depends on
	 * it.
	 */
	private Context mContext;

	public static KernerHouse instance() {
		return sInstance;
	}

	/** @return 已保存账号的信息，没有登录过时为null */
	public StudyRouster getMyInfo(Context context) {
		mContext = context.getApplicationContext();
		return DBManager.Instance(context).getRousterDb().queryMyInfo();
	}

	public void saveMyInfo(Context context, StudyRouster my) {
		mContext = context.getApplicationContext();
		// The true flag marks the record as my own; saveRouster below passes false for a friend.
		DBManager.Instance(context).getRousterDb().saveRouster(my, true);
	}

	public void saveRouster(Context context, StudyRouster rouster) {
		mContext = context.getApplicationContext();
		DBManager.Instance(context).getRousterDb().saveRouster(rouster, false);
	}

	/** 好友是否已在联系人中；用最近一次调用时的上下文 */
	public boolean findRousterIsExist(String jid) {
		return DBManager.Instance(mContext).getRousterDb().isFriend(jid);
	}
}
