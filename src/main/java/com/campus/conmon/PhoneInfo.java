/*
 * Holds phone details that are set once through the constructor and read through getters. It has
 * no setters, so the values do not change after construction.
 */
package com.campus.conmon;

/**
 * 上报到服务器的手机信息
 */
public class PhoneInfo {
	private String usercode, systemversion, system, softvesion, network, uuid, machinecode, resolution;

	/**
	 * All eight arguments are Strings in field order, so two swapped arguments compile without
	 * error.
	 */
	public PhoneInfo(String usercode, String systemversion, String system, String softvesion, String network, String uuid,
			String machinecode, String resolution) {
		this.usercode = usercode;
		this.systemversion = systemversion;
		this.system = system;
		this.softvesion = softvesion;
		this.network = network;
		this.uuid = uuid;
		this.machinecode = machinecode;
		this.resolution = resolution;
	}

	public String getUsercode() {
		return usercode;
	}

	public String getSystemversion() {
		return systemversion;
	}

	public String getSystem() {
		return system;
	}

	public String getSoftvesion() {
		return softvesion;
	}

	public String getNetwork() {
		return network;
	}

	public String getUuid() {
		return uuid;
	}

	public String getMachinecode() {
		return machinecode;
	}

	public String getResolution() {
		return resolution;
	}
}
