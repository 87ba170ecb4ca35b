/*
 * Immutable resource row built from one JSON object plus the module it belongs to.
 */
package com.mx.torvazo.model;

import org.json.JSONObject;

/**
 * 资源（新闻）条目，首页列表与资源列表共用
 */
public class ResourceItem {
	private BusinessItem item;
	private String title, typeName, resDesc, imageUrl, url, resIdl, subId, dataJson;
	private int type, favorityCount, shareCount, supportCount;

	/**
	 * 从JSON解析一条资源；JSON里没有的文字字段保持null
	 */
	public static ResourceItem fromJson(JSONObject json, BusinessItem module) {
		ResourceItem res = new ResourceItem();
		// May be shared by many rows of the same module; it is not copied.
		res.item = module;
		res.title = json.optString("title", null);
		res.typeName = json.optString("typeName", null);
		res.resDesc = json.optString("resDesc", null);
		res.imageUrl = json.optString("imageUrl", null);
		res.url = json.optString("url", null);
		res.resIdl = json.optString("resId", null);
		res.subId = json.optString("subId", null);
		res.type = json.optInt("type");
		res.favorityCount = json.optInt("favorityCount");
		res.shareCount = json.optInt("shareCount");
		res.supportCount = json.optInt("supportCount");
		res.dataJson = json.toString();
		return res;
	}

	public BusinessItem getItem() {
		return item;
	}

	public String getTitle() {
		return title;
	}

	public String getTypeName() {
		return typeName;
	}

	public String getResDesc() {
		return resDesc;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getUrl() {
		return url;
	}

	public String getResIdl() {
		return resIdl;
	}

	public String getSubId() {
		return subId;
	}

	public String getDataJson() {
		return dataJson;
	}

	public int getType() {
		return type;
	}

	public int getFavorityCount() {
		return favorityCount;
	}

	public int getShareCount() {
		return shareCount;
	}

	public int getSupportCount() {
		return supportCount;
	}
}
