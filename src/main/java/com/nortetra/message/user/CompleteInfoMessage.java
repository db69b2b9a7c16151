/*
 * Puts userId, nickName, sex, age, email and phone into the parameter map. When the buffer's state
 * byte is 1, it reads nickName, sex, email, age and phone back into those same fields, overwriting
 * the values that were sent.
 */
package com.nortetra.message.user;

import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;

import java.util.Map;

/**
 * 完善用户信息
 */
public class CompleteInfoMessage extends AbstractMessage {

	private byte state;

	//请求
	private int userId;
	private String nickName;
	private byte sex;
	private int age;
	private String phone;
	private String email;

	public CompleteInfoMessage() {
		super(5);
	}

	@Override
	public void decode(Map<String, String> params) {
		params.put("userId", userId + "");
		params.put("nickName", nickName);
		params.put("sex", sex + "");
		params.put("age", age + "");
		params.put("email", email);
		params.put("phone", phone);
	}

	@Override
	public void encode(IoBuffer b) {
		// The read order is string, byte, string, int, string. This differs from the map order and
		// must match the buffer layout exactly. userId is never read back, and any state other
		// than 1 leaves every field holding the value that was set.
		state = b.getByte();

		if (state == 1) {
			nickName = b.getString();
			sex = b.getByte();
			email = b.getString();
			age = b.getInt();
			phone = b.getString();
		}
	}

	//get set

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setSex(byte sex) {
		this.sex = sex;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public byte getState() {
		return state;
	}

	public int getUserId() {
		return userId;
	}

	public String getNickName() {
		return nickName;
	}

	public byte getSex() {
		return sex;
	}

	public String getEmail() {
		return email;
	}

	public int getAge() {
		return age;
	}

	public String getPhone() {
		return phone;
	}

}
