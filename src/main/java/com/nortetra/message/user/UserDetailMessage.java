/*
 * Puts userId into the parameter map. When the state byte is 1, it reads a User through initDetail
 * rather than the initialize used by the login messages; otherwise user keeps its earlier value,
 * which is null on a new instance.
 */
package com.nortetra.message.user;

import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;
import com.nortetra.pojo.User;

import java.util.Map;

/**
 * 获取详细信息
 */
public class UserDetailMessage extends AbstractMessage {

	private byte state;
	private User user;

	private int userId;

	public UserDetailMessage() {
		super(49);
	}

	@Override
	public void decode(Map<String, String> params) {

		params.put("userId", userId + "");
	}

	@Override
	public void encode(IoBuffer b) {
		state = b.getByte();
		if (state == 1) {
			user = new User();
			user.initDetail(b);
		}
	}

	//get set

	public byte getState() {
		return state;
	}

	public User getUser() {
		return user;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

}
