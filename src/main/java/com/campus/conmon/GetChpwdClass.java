/*
 * Handles the password-change response with only the base checks, and tags every callback with
 * userInfoUpdate.
 */
package com.campus.conmon;

import android.content.Context;

import com.campus.conmon.GetInterFace.HttpInterface;

/**
 * 修改密码的应答
 */
public class GetChpwdClass extends ResultClass {

	public GetChpwdClass(Context context, HttpInterface httpInterface) {
		super(context, httpInterface, "userInfoUpdate");
	}
}
