/*
 * A roster event with an integer type; GetLoginClass posts type 2 after saving my info.
 */
package com.mx.torvazo.Interceptor;

/**
 * 联系人事件；type 2：我的信息已更新
 */
public class IRosterEvent {
	private int type;

	public IRosterEvent(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
