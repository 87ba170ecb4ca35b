/*
 * Sends a message in the background through the connection. The sender is named by my nickname, or
 * by my jid when the nickname is empty, and the message carries my head image address.
 */
package com.mx.torvazo.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.mx.torvazo.kernel.KernerHouse;
import com.mx.torvazo.kernel.StudyConnectionAdapter;
import com.mx.torvazo.model.StudyMessage;
import com.mx.torvazo.model.StudyRouster;

/**
 * 发送IM消息给msg的toJid，带上我的名称与头像
 */
public class SendMessageAsynEx extends AsyncTask<String, Void, Boolean> {
	private Context mContext;
	private StudyMessage mMessage;

	public SendMessageAsynEx(Context context, StudyMessage msg) {
		mContext = context;
		mMessage = msg;
	}

	@Override
	protected Boolean doInBackground(String... params) {
		// Read outside the try, so an exception here is thrown instead of becoming false.
		StudyRouster my = KernerHouse.instance().getMyInfo(mContext);
		try {
			// An empty nickname with jid a@b sends a@b as the name.
			String name = my.getNickName().length() > 0 ? my.getNickName() : my.getJid();
			StudyConnectionAdapter.instance().sendMessage(mMessage, name, my.getHeadUrl());
			return true;
		} catch (Exception e) {
			Log.w("SendMessageAsynEx", "发送失败", e);
			return false;
		}
	}
}
