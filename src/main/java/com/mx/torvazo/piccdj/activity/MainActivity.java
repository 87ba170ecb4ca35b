/*
 * Start screen of the app. When no account is stored it shows the login form; after a successful
 * login, or at once if an account exists, it builds the main screen. The main screen starts the IM
 * service, fills the home list from the news API and hosts the "me" page view. Tab clicks switch
 * between the list and the "me" page, or open friend handling. The login step must store the
 * account and password before showMain, because the service reads them from preferences.
 */
package com.mx.torvazo.piccdj.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.campus.conmon.GetInterFace;
import com.campus.conmon.GetNetData;
import com.campus.conmon.ResultClass;
import com.mx.torvazo.StudyApplication;
import com.mx.torvazo.adapter.HotAdapter;
import com.mx.torvazo.model.BusinessItem;
import com.mx.torvazo.model.ResourceItem;
import com.mx.torvazo.piccdj.R;
import com.mx.torvazo.piccdj.service.StudyService;
import com.mx.torvazo.utils.PreferencesUtils;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动页：没有保存的账号时登录，然后是主界面（首页列表、我的、好友申请）
 */
public class MainActivity extends Activity implements View.OnClickListener {
	/**
	 * Created only by showMain, so it stays null while the login form is shown.
	 */
	private FourthActivity mFourth;
	private ListView mHomeList;
	private FrameLayout mMePage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getSharePreStr returns "" for a missing key, so an empty value means no login has been
		// saved.
		if (PreferencesUtils.getSharePreStr(this, StudyApplication.ACCOUNT_LOGIN_KEY).length() == 0) {
			setContentView(R.layout.activity_login);
			findViewById(R.id.login_btn).setOnClickListener(this);
		} else {
			showMain();
		}
	}

	/**
	 * Fields are read once when the button is clicked. On success the account and password are
	 * saved first, because showMain starts StudyService, which logs in with them. On failure the
	 * result text is shown and the form stays.
	 */
	private void login() {
		final String account = ((EditText) findViewById(R.id.account)).getText().toString();
		final String password = ((EditText) findViewById(R.id.password)).getText().toString();
		new GetInterFace(this).Login(account, password, new GetInterFace.HttpInterface() {
			@Override
			public void onStart() {
			}

			@Override
			public void onResult(GetNetData.GETDATA_STATE state, String result, String type) {
				if (state == GetNetData.GETDATA_STATE.SUCCESS) {
					PreferencesUtils.putSharePre(MainActivity.this, StudyApplication.ACCOUNT_LOGIN_KEY, account);
					PreferencesUtils.putSharePre(MainActivity.this, StudyApplication.ACCOUNT_PASSWORD_KEY, password);
					showMain();
				} else {
					PreferencesUtils.showMsg(MainActivity.this, result);
				}
			}
		});
	}

	/** 主界面，并启动IM服务 */
	private void showMain() {
		// Started on every entry to the main screen. Each start makes the service log in again,
		// which drops any earlier IM connection.
		startService(new Intent(this, StudyService.class));
		setContentView(R.layout.activity_main);
		findViewById(R.id.tab_home).setOnClickListener(this);
		findViewById(R.id.tab_me).setOnClickListener(this);
		findViewById(R.id.tab_friend).setOnClickListener(this);
		mHomeList = (ListView) findViewById(R.id.home_list);
		// The adapter keeps this same list, so rows added later in the callback show after
		// notifyDataSetChanged.
		final ArrayList<ResourceItem> items = new ArrayList<ResourceItem>();
		final HotAdapter adapter = new HotAdapter(this, items);
		mHomeList.setAdapter(adapter);
		mMePage = (FrameLayout) findViewById(R.id.me_page);
		mFourth = new FourthActivity(this);
		mMePage.addView(mFourth.getView());

		// usercode and token come from USER_NAME and TOKEN; either is "" when not stored.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("usercode", PreferencesUtils.getSharePreStr(this, "USER_NAME")));
		params.add(new BasicNameValuePair("token", PreferencesUtils.getSharePreStr(this, "TOKEN")));
		new GetInterFace(this).getNewsListForData(StudyApplication.GET_NEWS_PIC, params, new ResultClass(this, null, "main") {
			@Override
			protected void onData(JSONObject answer) throws JSONException {
				JSONArray modules = answer.getJSONArray("data");
				for (int i = 0; i < modules.length(); i++) {
					BusinessItem module = BusinessItem.fromJson(modules.getJSONObject(i));
					// A module with a missing or empty "list" still gets one placeholder row, so
					// it appears on the home page. For example, modules A with [] and B with [r1,
					// r2] give three rows: placeholder A, r1, r2.
					JSONArray rows = modules.getJSONObject(i).optJSONArray("list");
					if (rows == null || rows.length() == 0) {
						items.add(ResourceItem.fromJson(new JSONObject(), module));
					}
					for (int j = 0; rows != null && j < rows.length(); j++) {
						items.add(ResourceItem.fromJson(rows.getJSONObject(j), module));
					}
				}
				// Called once after all modules are added, not per row.
				adapter.notifyDataSetChanged();
			}
		});
	}

	@Override
	public void onClick(View v) {
		// login_btn exists only in the login layout and the tab ids only in the main layout, so
		// each case runs only with its own layout in place.
		switch (v.getId()) {
			case R.id.login_btn:
				login();
				break;
			case R.id.tab_home:
				mHomeList.setVisibility(View.VISIBLE);
				mMePage.setVisibility(View.GONE);
				break;
			case R.id.tab_me:
				mHomeList.setVisibility(View.GONE);
				mMePage.setVisibility(View.VISIBLE);
				break;
			case R.id.tab_friend:
				startActivity(new Intent(this, FriendHandleActivity.class));
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Null when the main screen was never built.
		if (mFourth != null) {
			mFourth.removeEvent();
		}
	}
}
