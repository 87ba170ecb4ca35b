/*
 * Sends the user's old and new passwords to the server and reports the outcome.
 */
package com.mx.torvazo.piccdj.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.campus.conmon.GetInterFace;
import com.campus.conmon.GetNetData;
import com.mx.torvazo.piccdj.R;
import com.mx.torvazo.utils.PreferencesUtils;

/**
 * 修改密码
 */
public class ChangePassword extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_password);
		findViewById(R.id.submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Both fields are read at click time and sent as typed, even when empty.
		String oldPwd = ((EditText) findViewById(R.id.old_password)).getText().toString();
		String newPwd = ((EditText) findViewById(R.id.new_password)).getText().toString();
		// The user name comes from the USER_NAME preference.
		new GetInterFace(this).changePwd(PreferencesUtils.getSharePreStr(this, "USER_NAME"), oldPwd, newPwd, new GetInterFace.HttpInterface() {
			@Override
			public void onStart() {
			}

			@Override
			public void onResult(GetNetData.GETDATA_STATE state, String result, String type) {
				// Success confirms and closes the screen. Any other state shows the result text
				// and keeps the screen open for another try.
				if (state == GetNetData.GETDATA_STATE.SUCCESS) {
					PreferencesUtils.showMsg(ChangePassword.this, "密码修改成功");
					finish();
				} else {
					PreferencesUtils.showMsg(ChangePassword.this, result);
				}
			}
		});
	}
}
