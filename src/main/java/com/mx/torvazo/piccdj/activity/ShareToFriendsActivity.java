/*
 * Has no screen of its own: it opens the system chooser with a plain-text recommendation and
 * finishes at once.
 */
package com.mx.torvazo.piccdj.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 分享给好友：以系统分享推荐本应用
 */
public class ShareToFriendsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT, "推荐一款校园学习应用：" + getString(com.mx.torvazo.piccdj.R.string.app_name)
				+ "，新闻、资源、好友都在这里。");
		startActivity(Intent.createChooser(share, "分享给好友"));
		// Finishing right after the chooser starts means back returns to the caller, not to an
		// empty screen.
		finish();
	}
}
