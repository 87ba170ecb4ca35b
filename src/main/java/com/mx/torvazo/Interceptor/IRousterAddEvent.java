/*
 * An event naming which roster operation happened; addFriend is the only one.
 */
package com.mx.torvazo.Interceptor;

/**
 * 好友申请处理事件
 */
public class IRousterAddEvent {
	public enum RousterOperate {
		addFriend
	}

	private RousterOperate operate;

	public IRousterAddEvent(RousterOperate operate) {
		this.operate = operate;
	}

	public RousterOperate getRousterOperate() {
		return operate;
	}
}
