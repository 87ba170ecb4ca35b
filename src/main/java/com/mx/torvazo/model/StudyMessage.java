/*
 * Mutable IM message record shared by the sender, the receiver's parser and the notification
 * database.
 */
package com.mx.torvazo.model;

/**
 * IM消息；对方收到的消息体是这些字段的JSON
 */
public class StudyMessage {
	/**
	 * Database row id; 0 until stored.
	 */
	private long id;
	/**
	 * The text fields start as "" so callers can concatenate them without null checks.
	 */
	private String textContent = "";
	private int messageType;
	/**
	 * On a received message this holds the sender's JID, not the local user's.
	 */
	private String toJid = "";
	private String toName = "";
	private String toImageURL = "";
	private String note = "";
	/**
	 * Set to the sender JID, or "xinpengyou" for type 200 (friend requests).
	 */
	private String groupJid = "";
	/**
	 * onMessage stores 0 on receipt.
	 */
	private int status;
	/**
	 * Milliseconds since the epoch when the message was stored.
	 */
	private long time;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getTextContent() {
		return textContent;
	}

	public void setTextContent(String textContent) {
		this.textContent = textContent;
	}

	public int getMessageType() {
		return messageType;
	}

	public void setMessageType(int messageType) {
		this.messageType = messageType;
	}

	public String getToJid() {
		return toJid;
	}

	public void setToJid(String toJid) {
		this.toJid = toJid;
	}

	public String getToName() {
		return toName;
	}

	public void setToName(String toName) {
		this.toName = toName;
	}

	public String getToImageURL() {
		return toImageURL;
	}

	public void setToImageURL(String toImageURL) {
		this.toImageURL = toImageURL;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getGroupJid() {
		return groupJid;
	}

	public void setGroupJid(String groupJid) {
		this.groupJid = groupJid;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}
}
