/*
 * One schedule or task row. fromJson keeps the parsed fields and the whole object as JSON text,
 * and DBManager stores both.
 */
package com.campus.conmon;

import org.json.JSONObject;

/**
 * 课程表(type 0)或任务(type 1)的一行
 */
public class TaskData {
	public int type;
	public String taskid;
	public String taskname;
	public String starttime;
	public String endtime;
	/** 服务端的原始数据 */
	public String json;

	static TaskData fromJson(JSONObject o, int type) {
		TaskData t = new TaskData();
		t.type = type;
		t.taskid = o.optString("taskid");
		t.taskname = o.optString("taskname");
		t.starttime = o.optString("starttime");
		t.endtime = o.optString("endtime");
		// The full object is kept, so fields not parsed above stay available after a database
		// round trip.
		t.json = o.toString();
		return t;
	}
}
