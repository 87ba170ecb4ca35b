/*
 * Builds a form POST from a copy of the caller's parameters. It sends start to one handler and the
 * result to the other. The setters add optional type, name and area fields, and they must run
 * before execute, because the list is read in the background step.
 */
package com.campus.conmon;

import android.content.Context;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * 校园服务请求：POST参数，开始交给第一个处理者，应答交给第二个
 */
public class GetNetData extends HttpPostNetData {
	public enum GETDATA_STATE {
		SUCCESS, FAIL
	}

	public GetNetData(final HttpGetInterFace start, final HttpGetInterFace result, List<NameValuePair> params, Context context, boolean showDialog) {
		super(new HttpGetInterFace() {
			@Override
			public void onStart() {
				start.onStart();
			}

			@Override
			public void onResult(GETDATA_STATE state, String answer) {
				result.onResult(state, answer);
			}
		}, context, showDialog, new ArrayList<NameValuePair>(params));
	}

	/** 课室，随请求发送 */
	public void setmType(String type) {
		putParam("type", type);
	}

	/** 学校名称，随请求发送 */
	public void setmName(String name) {
		putParam("name", name);
	}

	/** 地区，随请求发送 */
	public void setmArea(String area) {
		putParam("area", area);
	}

	private void putParam(String name, String value) {
		// A null value is skipped, so the field is left out of the form instead of being sent
		// empty.
		if (value != null) {
			mParams.add(new BasicNameValuePair(name, value));
		}
	}
}
