/*
 * Holds a user read from a reply in one of two layouts. initialize reads id, mac, name and
 * nickName. initDetail reads those four and then the detail fields.
 */
package com.nortetra.pojo;

import com.nortetra.io.IoBuffer;

/**
 * 用户
 */
public class User {

	private int id;
	private String mac;
	private String name;
	private String nickName;
	/** 0: MAC登录，1: 用户名密码登录 */
	private byte loginType;

	// 详细资料
	private byte sex;
	private int age;
	private String phone;
	private String email;
	private String mood;

	/**
	 * 服务器数据解析: id, mac, name, nickName.
	 */
	public void initialize(IoBuffer in) {
		id = in.getInt();
		mac = in.getString();
		name = in.getString();
		nickName = in.getString();
	}

	/**
	 * The fields of initialize, then sex, age, phone, email and mood.
	 */
	public void initDetail(IoBuffer in) {
		// The short layout comes first, so initDetail fits only replies that carry the full
		// record.
		initialize(in);
		sex = in.getByte();
		age = in.getInt();
		phone = in.getString();
		email = in.getString();
		mood = in.getString();
	}

	//get set

	public int getId() {
		return id;
	}

	public String getMac() {
		return mac;
	}

	public String getNickName() {
		return nickName;
	}

	public String getMood() {
		return mood;
	}

	public byte getLoginType() {
		return loginType;
	}

	public void setLoginType(byte loginType) {
		this.loginType = loginType;
	}
}
