/*
 * Makes synchronous HTTP calls with HttpURLConnection. request sends the parameters as a UTF-8
 * form POST when there are any, and a GET otherwise, then returns the body as UTF-8 text. It
 * blocks, so callers run it off the main thread.
 */
package com.campus.http;

import android.content.Context;

import org.apache.http.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * 同步的HTTP请求
 */
public class HttpGetJson {

	/** GET请求，返回应答内容 */
	public String getJson2(String url, Context context) throws IOException {
		// The context is not used.
		return request(url, null);
	}

	/**
	 * 发出请求并返回应答内容
	 * 
	 * @param params 为null时GET，否则以表单POST
	 */
	public static String request(String url, List<NameValuePair> params) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		// Up to 15 seconds to connect and 30 seconds waiting for data; a timeout throws
		// IOException.
		conn.setConnectTimeout(15000);
		conn.setReadTimeout(30000);
		try {
			if (params != null) {
				StringBuilder form = new StringBuilder();
				for (NameValuePair p : params) {
					// The separator goes only between pairs, so two pairs give a=1&b=2.
					if (form.length() > 0) {
						form.append('&');
					}
					form.append(URLEncoder.encode(p.getName(), "UTF-8")).append('=')
							.append(URLEncoder.encode(p.getValue() == null ? "" : p.getValue(), "UTF-8"));
				}
				conn.setDoOutput(true);
				conn.setRequestMethod("POST");
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				OutputStream out = conn.getOutputStream();
				out.write(form.toString().getBytes("UTF-8"));
				out.close();
			}
			int code = conn.getResponseCode();
			// Any status outside 200 to 299 throws, which HttpGetNetData reports as FAIL.
			if (code < 200 || code >= 300) {
				throw new IOException("HTTP " + code);
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			// read returns -1 at end of stream, which ends the loop.
			for (int n; (n = in.read(buf)) > 0;) {
				body.write(buf, 0, n);
			}
			in.close();
			return body.toString("UTF-8");
		} finally {
			// Runs after success and after an exception, so the connection is always released.
			conn.disconnect();
		}
	}
}
