/*
 * Background service that owns the IM login. Each start command reads the saved account and logs
 * in again off the main thread, which replaces any older connection. Destroying the service
 * disconnects the current connection.
 */
package com.mx.torvazo.piccdj.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.mx.torvazo.StudyApplication;
import com.mx.torvazo.kernel.StudyConnectionAdapter;
import com.mx.torvazo.utils.PreferencesUtils;

/**
 * IM服务：每次启动都以保存的账号重新登录，销毁时断开
 */
public class StudyService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Both values are read on every start, so a login just saved by MainActivity is picked up.
		final String account = PreferencesUtils.getSharePreStr(this, StudyApplication.ACCOUNT_LOGIN_KEY);
		final String password = PreferencesUtils.getSharePreStr(this, StudyApplication.ACCOUNT_PASSWORD_KEY);
		// An empty account means no login has been saved, so nothing is started.
		if (account.length() > 0) {
			// login connects over the network and blocks, so it runs on its own thread. A failure
			// is only logged and is not retried until the next start command.
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						StudyConnectionAdapter.login(StudyService.this, account, password);
					} catch (Exception e) {
						Log.w("StudyService", "IM登录失败", e);
					}
				}
			}).start();
		}
		// START_STICKY asks the system to recreate the service after it is killed; the intent
		// argument is never read, so a null intent on restart does no harm.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Null when no login has succeeded or the connection was already disconnected.
		if (StudyConnectionAdapter.instance() != null) {
			StudyConnectionAdapter.instance().disconnect();
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
