/*
 * Turns the schedule response into TaskData rows of one kind. It adds them to the caller's list
 * and replaces that kind and date in the local task table. getSechduleFromDb reads the same rows
 * back and reports success. GetTaskListClass reuses this with kind 1.
 */
package com.campus.conmon;

import android.content.Context;

import com.campus.conmon.GetInterFace.HttpInterface;
import com.mx.torvazo.db.DBManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程表应答：行加入调用者的列表，并按日期保存到本地
 */
public class GetScheduleClass extends ResultClass {
	private ArrayList<TaskData> mList;
	private String mDate;
	/**
	 * 0 for schedule rows and 1 for task rows; it tags each row and selects the stored rows.
	 */
	private int mKind;

	/** @param iPos 调用者的位置，只由GetInterFace用来决定请求内容 */
	public GetScheduleClass(Context context, HttpInterface httpInterface, ArrayList<TaskData> list, int iPos, String date) {
		// iPos is not stored; this constructor always uses kind 0 and type schedule.
		this(context, httpInterface, list, date, 0, "schedule");
	}

	GetScheduleClass(Context context, HttpInterface httpInterface, ArrayList<TaskData> list, String date, int kind, String type) {
		super(context, httpInterface, type);
		mList = list;
		mDate = date;
		mKind = kind;
	}

	@Override
	protected void onData(JSONObject answer) throws JSONException {
		JSONArray rows = answer.optJSONArray("data");
		// Rows are collected separately, so only this response is saved and not whatever the
		// caller's list already held.
		List<TaskData> got = new ArrayList<TaskData>();
		for (int i = 0; rows != null && i < rows.length(); i++) {
			got.add(TaskData.fromJson(rows.getJSONObject(i), mKind));
		}
		mList.addAll(got);
		// An empty or missing data array still deletes the stored rows for this kind and date.
		DBManager.Instance(mContext).getTaskDb().replace(mKind, mDate, got);
	}

	/** 从本地读出该日期的课程表 */
	public void getSechduleFromDb() {
		DBManager.Instance(mContext).getTaskDb().query(mKind, mDate, mList);
		// Reports success with null content, even when no rows were stored for the date.
		callBack(GetNetData.GETDATA_STATE.SUCCESS, null);
	}
}
