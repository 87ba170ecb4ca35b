/*
 * Handles a successful login response. It copies session fields into preferences, stores the menu
 * list both as raw JSON and as business modules in the database, saves my profile, and posts a
 * roster event with type 2. ResultClass calls onData only after the code check and sends the
 * success callback once it returns, so listeners already find everything stored.
 */
package com.campus.conmon;

import android.content.Context;

import com.campus.conmon.GetInterFace.HttpInterface;
import com.mx.torvazo.Interceptor.IRosterEvent;
import com.mx.torvazo.db.DBManager;
import com.mx.torvazo.kernel.KernerHouse;
import com.mx.torvazo.model.BusinessItem;
import com.mx.torvazo.model.StudyRouster;
import com.mx.torvazo.utils.PreferencesUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 登录应答：保存会话、业务模块与我的信息，然后通知我的信息已更新
 */
public class GetLoginClass extends ResultClass {
	/**
	 * Each pair is a preference key and then a response field. A missing field is stored as an
	 * empty string, because optString returns that.
	 */
	private static final String[][] SESSION = { { "USER_NAME", "username" }, { "TRUENAME", "truename" }, { "UNITCODE", "unitcode" },
			{ "SCHOOLID", "schoolid" }, { "AREACODE", "areacode" }, { "DEVICECODE", "devicecode" }, { "DEVICE_ID", "deviceid" },
			{ "EncodeStr", "encodestr" }, { "TOKEN", "ticket" } };

	public GetLoginClass(Context context, HttpInterface httpInterface) {
		super(context, httpInterface, "login");
	}

	@Override
	protected void onData(JSONObject answer) throws JSONException {
		JSONObject data = answer.getJSONObject("data");
		for (String[] key : SESSION) {
			PreferencesUtils.putSharePre(mContext, key[0], data.optString(key[1]));
		}
		JSONArray menus = data.optJSONArray("menulist");
		// With no menulist, an empty array is used, so both the stored MENULIST and the business
		// table end up empty.
		if (menus == null) {
			menus = new JSONArray();
		}
		PreferencesUtils.putSharePre(mContext, "MENULIST", menus.toString());
		List<BusinessItem> modules = new ArrayList<BusinessItem>();
		for (int i = 0; i < menus.length(); i++) {
			// getJSONObject throws on an entry that is not an object. That fails the whole
			// response, but the session fields above have already been written.
			modules.add(BusinessItem.fromJson(menus.getJSONObject(i)));
		}
		DBManager.Instance(mContext).getBusinessDb().replaceBusinessList(modules);

		StudyRouster my = new StudyRouster();
		my.setJid(data.optString("jid"));
		my.setNickName(data.optString("nickname"));
		my.setSex(data.optString("sex"));
		my.setSignature(data.optString("signature"));
		my.setHeadUrl(data.optString("headurl"));
		KernerHouse.instance().saveMyInfo(mContext, my);
		// Posted last, so subscribers that read my info find the profile just saved.
		EventBus.getDefault().post(new IRosterEvent(2));
	}
}
