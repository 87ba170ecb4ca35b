/*
 * Same handling as the schedule, but with kind 1 and type taskQuery. Tasks and schedule rows for
 * one date stay apart in the task table.
 */
package com.campus.conmon;

import android.content.Context;

import com.campus.conmon.GetInterFace.HttpInterface;

import java.util.ArrayList;

/**
 * 任务列表应答：行加入调用者的列表，并按日期保存到本地
 */
public class GetTaskListClass extends GetScheduleClass {

	public GetTaskListClass(Context context, HttpInterface httpInterface, ArrayList<TaskData> list, int iPos, String date) {
		super(context, httpInterface, list, date, 1, "taskQuery");
	}

	/** 从本地读出该日期的任务 */
	public void getTaskListFromDb() {
		// Reads kind 1 rows, because the kind was fixed in the constructor.
		getSechduleFromDb();
	}
}
