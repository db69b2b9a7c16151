/*
 * Puts userId into the parameter map as its only entry and reads nothing from the buffer.
 */
package com.nortetra.message.user;

import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;

import java.util.Map;

/**
 * 退出登陆
 */
public class LoginOutMessage extends AbstractMessage {

	private int userId;

	public LoginOutMessage() {
		super(15);
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	@Override
	public void decode(Map<String, String> params) {
		params.put("userId", userId + "");
	}

	@Override
	public void encode(IoBuffer b) {
	}

}
