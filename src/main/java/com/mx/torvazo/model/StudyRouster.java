/*
 * Contact record used both for my own profile and for friends. It is Serializable so a whole
 * record can travel in an Intent extra.
 */
package com.mx.torvazo.model;

import java.io.Serializable;

/**
 * 联系人（我的信息与好友）
 */
public class StudyRouster implements Serializable {
	/**
	 * Fixed so serialized records keep reading back as the fields change.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Text fields default to "" so display code can concatenate them directly.
	 */
	private String jid = "";
	private String nickName = "";
	/**
	 * Display code treats "Y" as male and any other value as female.
	 */
	private String sex = "";
	private String signature = "";
	private String headUrl = "";
	/**
	 * Raw avatar bytes; null until set, which Utils.Bytes2Bimap turns into a null bitmap.
	 */
	private byte[] headImage;

	public String getJid() {
		return jid;
	}

	public void setJid(String jid) {
		this.jid = jid;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getHeadUrl() {
		return headUrl;
	}

	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}

	public byte[] getHeadImage() {
		return headImage;
	}

	public void setHeadImage(byte[] headImage) {
		this.headImage = headImage;
	}
}
