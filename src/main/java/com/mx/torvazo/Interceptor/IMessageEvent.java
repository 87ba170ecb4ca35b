/*
 * An event carrying a message and whether it was added or deleted. Both fields are set only in the
 * constructor.
 */
package com.mx.torvazo.Interceptor;

import com.mx.torvazo.model.StudyMessage;

/**
 * 消息事件
 */
public class IMessageEvent {
	public enum eMsgExecution {
		on_add, on_del
	}

	private StudyMessage message;
	private eMsgExecution execution;

	public IMessageEvent(StudyMessage message, eMsgExecution execution) {
		this.message = message;
		this.execution = execution;
	}

}
