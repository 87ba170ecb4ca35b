/*
 * Handles the task control response with only the base checks, and tags callbacks with
 * taskControl.
 */
package com.campus.conmon;

import android.content.Context;

import com.campus.conmon.GetInterFace.HttpInterface;

/**
 * 任务控制的应答
 */
public class GetTaskContolClass extends ResultClass {

	public GetTaskContolClass(Context context, HttpInterface httpInterface) {
		super(context, httpInterface, "taskControl");
	}
}
