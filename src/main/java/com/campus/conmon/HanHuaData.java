/*
 * Holds one device output as GetOutputClass fills it.
 */
package com.campus.conmon;

/**
 * 设备输出
 */
public class HanHuaData {
	public String outputid;
	public String outputname;
	public String state;
}
