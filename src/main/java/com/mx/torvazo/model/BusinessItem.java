/*
 * Plain holder for one business module parsed from a JSON object.
 */
package com.mx.torvazo.model;

import org.json.JSONObject;

/**
 * 业务模块：首页分组与"我的"页面的入口都由它决定
 */
public class BusinessItem {
	public String module_index;
	public String module_name;
	public String module_icon;
	public String module_data;
	public String module_type;

	/**
	 * optString gives "" for a missing key, so no field is ever null; all values, even index and
	 * type, are kept as strings.
	 */
	public static BusinessItem fromJson(JSONObject m) {
		BusinessItem item = new BusinessItem();
		item.module_index = m.optString("module_index");
		item.module_name = m.optString("module_name");
		item.module_icon = m.optString("module_icon");
		item.module_data = m.optString("module_data");
		item.module_type = m.optString("module_type");
		return item;
	}
}
