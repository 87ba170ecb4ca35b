/*
 * Turns the output query response into HanHuaData rows added to the caller's list. A missing data
 * array adds nothing and still succeeds.
 */
package com.campus.conmon;

import android.content.Context;

import com.campus.conmon.GetInterFace.HttpInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 设备输出应答：填入调用者的列表
 */
public class GetOutputClass extends ResultClass {
	/**
	 * The caller's list, filled in place and never cleared here, so a repeated query adds
	 * duplicate rows.
	 */
	private ArrayList<HanHuaData> mList;

	public GetOutputClass(Context context, HttpInterface httpInterface, ArrayList<HanHuaData> list) {
		super(context, httpInterface, "equipmentOutPutQuery");
		mList = list;
	}

	@Override
	protected void onData(JSONObject answer) throws JSONException {
		JSONArray rows = answer.optJSONArray("data");
		for (int i = 0; rows != null && i < rows.length(); i++) {
			JSONObject o = rows.getJSONObject(i);
			HanHuaData d = new HanHuaData();
			// optString gives an empty string for a missing field, never null.
			d.outputid = o.optString("outputid");
			d.outputname = o.optString("outputname");
			d.state = o.optString("state");
			mList.add(d);
		}
	}
}
