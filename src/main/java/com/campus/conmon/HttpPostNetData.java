/*
 * Sets the parameter list, which makes HttpGetJson.request send a form POST instead of a GET. An
 * empty list still posts an empty form.
 */
package com.campus.conmon;

import android.content.Context;

import org.apache.http.NameValuePair;

import java.util.List;

/**
 * 异步POST请求，参数以表单发送
 */
public class HttpPostNetData extends HttpGetNetData {

	public HttpPostNetData(HttpGetInterFace callback, Context context, boolean showDialog, List<NameValuePair> params) {
		super(callback, context, showDialog);
		mParams = params;
	}
}
