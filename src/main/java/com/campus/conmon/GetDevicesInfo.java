/*
 * Handles device info and device control responses with only the base checks, and tags callbacks
 * with equipmentInfo.
 */
package com.campus.conmon;

import android.content.Context;

import com.campus.conmon.GetInterFace.HttpInterface;

/**
 * 设备信息与设备控制的应答
 */
public class GetDevicesInfo extends ResultClass {

	public GetDevicesInfo(Context context, HttpInterface httpInterface) {
		super(context, httpInterface, "equipmentInfo");
	}
}
