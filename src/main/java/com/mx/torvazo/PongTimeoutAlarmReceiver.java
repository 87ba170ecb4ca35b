/*
 * Handles the pong-timeout alarm broadcast: it cancels the pending alarm on the current
 * StudyConnectionAdapter and then starts StudyService to log in again.
 */
package com.mx.torvazo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.mx.torvazo.kernel.StudyConnectionAdapter;
import com.mx.torvazo.piccdj.service.StudyService;

/**
 * 启动连接超时广播
 *
 */
public class PongTimeoutAlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.i("启动连接超时", "*******开始重新登录****");
		// instance() can return null when no adapter exists, so the alarm is cancelled only if one
		// does.
		if(StudyConnectionAdapter.instance() != null) {
			StudyConnectionAdapter.instance().stopPongTimeoutAlarm();
		}
		Intent i = new Intent(context, StudyService.class);
		context.startService(i);
	}

}
