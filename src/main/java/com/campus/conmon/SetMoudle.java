/*
 * Handles the weather mode change response with only the base checks, and tags callbacks with
 * changeWeatherModel.
 */
package com.campus.conmon;

import android.content.Context;

import com.campus.conmon.GetInterFace.HttpInterface;

/**
 * 切换天气模式的应答
 */
public class SetMoudle extends ResultClass {

	public SetMoudle(Context context, HttpInterface httpInterface) {
		super(context, httpInterface, "changeWeatherModel");
	}
}
