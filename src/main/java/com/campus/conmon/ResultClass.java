/*
 * Base response handler. A transport failure becomes a network error message. The body is parsed;
 * when code is not 0, the service's msg is passed on. Otherwise onData runs and the raw body is
 * reported as success. Every outcome reaches the HttpInterface once, tagged with mType.
 */
package com.campus.conmon;

import android.content.Context;

import com.campus.conmon.GetInterFace.HttpInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 校园服务应答的处理：应答为 {"code":0,"msg":"...","data":...}，code为0时成功。
 * 成功时交给onData，然后回调得到应答内容；失败时回调得到服务的消息
 */
public class ResultClass implements HttpGetNetData.HttpGetInterFace {
	protected Context mContext;
	private HttpInterface mHttpInterface;
	private String mType;

	public ResultClass(Context context, HttpInterface httpInterface, String type) {
		mContext = context;
		mHttpInterface = httpInterface;
		mType = type;
	}

	@Override
	public void onStart() {
		if (mHttpInterface != null) {
			mHttpInterface.onStart();
		}
	}

	@Override
	public void onResult(GetNetData.GETDATA_STATE state, String result) {
		if (state != GetNetData.GETDATA_STATE.SUCCESS) {
			callBack(GetNetData.GETDATA_STATE.FAIL, "网络异常");
			return;
		}
		try {
			JSONObject answer = new JSONObject(result);
			// A missing code reads as -1 and counts as failure. For example, {"msg":"x"} reports
			// FAIL with x.
			if (answer.optInt("code", -1) != 0) {
				callBack(GetNetData.GETDATA_STATE.FAIL, answer.optString("msg"));
				return;
			}
			// onData runs before the success callback. If it throws JSONException, the caller gets
			// the data error instead.
			onData(answer);
			callBack(GetNetData.GETDATA_STATE.SUCCESS, result);
		} catch (JSONException e) {
			callBack(GetNetData.GETDATA_STATE.FAIL, "数据异常");
		}
	}

	/** 成功应答的数据处理 */
	protected void onData(JSONObject answer) throws JSONException {
	}

	protected void callBack(GetNetData.GETDATA_STATE state, String result) {
		// With a null interface every callback does nothing, but onData still runs and stores
		// data.
		if (mHttpInterface != null) {
			mHttpInterface.onResult(state, result, mType);
		}
	}
}
