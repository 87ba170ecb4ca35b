/*
 * Runs one HTTP request off the main thread. onPreExecute may show a progress dialog and signals
 * start. doInBackground calls HttpGetJson.request with the first URL. onPostExecute closes the
 * dialog and reports SUCCESS with the body or FAIL with null.
 */
package com.campus.conmon;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.campus.http.HttpGetJson;

import org.apache.http.NameValuePair;

import java.io.IOException;
import java.util.List;

/**
 * 异步GET请求；请求期间可显示进度框，应答交给回调（回调可以为null）
 */
public class HttpGetNetData extends AsyncTask<String, Void, String> {
	private HttpGetInterFace mCallback;
	private Context mContext;
	private boolean mShowDialog;
	private ProgressDialog mDialog;
	/** 为null时GET，否则POST */
	protected List<NameValuePair> mParams;

	public interface HttpGetInterFace {
		public void onStart();

		/** @param result 成功时为应答内容 */
		public void onResult(GetNetData.GETDATA_STATE state, String result);
	}

	public HttpGetNetData(HttpGetInterFace callback, Context context, boolean showDialog) {
		mCallback = callback;
		mContext = context;
		mShowDialog = showDialog;
	}

	@Override
	protected void onPreExecute() {
		// A progress dialog needs an activity window, so any other context gets no dialog.
		if (mShowDialog && mContext instanceof Activity) {
			mDialog = ProgressDialog.show(mContext, null, "加载中...");
		}
		if (mCallback != null) {
			mCallback.onStart();
		}
	}

	@Override
	protected String doInBackground(String... urls) {
		try {
			// Only urls[0] is used, so execute must get at least one address.
			return HttpGetJson.request(urls[0], mParams);
		} catch (IOException e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(String result) {
		if (mDialog != null) {
			mDialog.dismiss();
		}
		if (mCallback != null) {
			// An empty body counts as SUCCESS; only null means failure.
			mCallback.onResult(result == null ? GetNetData.GETDATA_STATE.FAIL : GetNetData.GETDATA_STATE.SUCCESS, result);
		}
	}
}
