/*
 * Builds the login form: one field named data that holds a JSON command with a timestamp and a
 * nested object of credentials and optional location fields.
 */
package com.campus.conmon;

import android.content.Context;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录凭证
 */
public class UserCredential {
	private Context mContext;

	public UserCredential(Context context) {
		mContext = context;
	}

	/** 登录命令；课室、学校、地区为null时不发送 */
	public List<NameValuePair> getLoginParam(String userCode, String password, String keshi, String schoolName, String areaId) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("command", "login");
			jsonObject.put("commDesc", "login");
			jsonObject.put("sid", "");
			// 14 digits from Utils.GetTimeStamp, in the device's time zone.
			jsonObject.put("timeStamp", Utils.GetTimeStamp());
			jsonObject.put("encodeStr", "");
			jsonObject.put("sim", "13000000000");
			JSONObject valueJson = new JSONObject();
			valueJson.put("username", userCode);
			valueJson.put("password", password);
			// putOpt skips null values, so a missing keshi, school name or area is left out of the
			// JSON.
			valueJson.putOpt("keshi", keshi);
			valueJson.putOpt("schoolname", schoolName);
			valueJson.putOpt("areaid", areaId);
			jsonObject.put("data", valueJson);
		} catch (JSONException e) {
			// If a put fails, the partly built object is still sent as data.
			e.printStackTrace();
		}
		List<NameValuePair> params = new ArrayList<NameValuePair>(1);
		// The whole command goes in a single form field named data.
		params.add(new BasicNameValuePair("data", jsonObject.toString()));
		return params;
	}
}
