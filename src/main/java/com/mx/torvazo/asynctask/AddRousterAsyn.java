/*
 * Adds a contact in the background: first on the server through the connection, then in local
 * storage. It returns true only when both steps finish.
 */
package com.mx.torvazo.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.mx.torvazo.kernel.KernerHouse;
import com.mx.torvazo.kernel.StudyConnectionAdapter;
import com.mx.torvazo.model.StudyRouster;

/**
 * 添加好友：服务器上的联系人与本地联系人
 */
public class AddRousterAsyn extends AsyncTask<String, Void, Boolean> {
	private StudyRouster mRouster;
	private Context mContext;

	public AddRousterAsyn(StudyRouster rouster, Context context) {
		mRouster = rouster;
		mContext = context;
	}

	@Override
	protected Boolean doInBackground(String... params) {
		try {
			// The server step runs first, so if it throws, no local contact is saved.
			StudyConnectionAdapter.instance().addRouster(mRouster);
			KernerHouse.instance().saveRouster(mContext, mRouster);
			return true;
		} catch (Exception e) {
			Log.w("AddRousterAsyn", "添加好友失败", e);
			return false;
		}
	}
}
