/*
 * Holds the wall setting, which is null until set.
 */
package com.mx.torvazo.model;

/**
 * 本地设置（背景墙图片路径）
 */
public class StudySetting {
	private String wall;

	public String getWall() {
		return wall;
	}

	public void setWall(String wall) {
		this.wall = wall;
	}
}
