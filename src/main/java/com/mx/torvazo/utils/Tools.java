/*
 * Flattens one JSON object into string pairs.
 */
package com.mx.torvazo.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * JSON工具
 */
public class Tools {

	/** JSON对象的各个键值，无法解析时为空 */
	public static Map<String, String> getMapForJson(String json) {
		Map<String, String> map = new HashMap<String, String>();
		try {
			JSONObject object = new JSONObject(json);
			Iterator<String> keys = object.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				map.put(key, object.getString(key));
			}
		} catch (JSONException | NullPointerException e) {
		}
		return map;
	}
}
