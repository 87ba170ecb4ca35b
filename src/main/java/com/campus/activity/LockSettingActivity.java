/*
 * Shows one switch, built in code with no layout, that reads and writes the LOCK_IS_OPEN
 * preference. Its start state comes from preferences, and every toggle is written back at once, so
 * there is no separate save step.
 */
package com.campus.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.mx.torvazo.utils.PreferencesUtils;

/**
 * 手势密码设置：开关LOCK_IS_OPEN
 */
public class LockSettingActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Switch lock = new Switch(this);
		lock.setText("手势密码");
		lock.setPadding(32, 32, 32, 32);
		// The checked state is set before the listener is attached, so setting it does not write
		// the preference again.
		lock.setChecked(PreferencesUtils.getSharePreBoolean(this, "LOCK_IS_OPEN"));
		lock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				PreferencesUtils.putSharePre(LockSettingActivity.this, "LOCK_IS_OPEN", isChecked);
			}
		});
		setContentView(lock);
	}
}
