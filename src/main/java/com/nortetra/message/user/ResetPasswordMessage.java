/*
 * Puts userId, oldPassword and newPassword into the parameter map and reads a state byte. When the
 * state is 1, the string that follows replaces newPassword, so getNewPassword then returns the
 * value that was read.
 */
package com.nortetra.message.user;

import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;

import java.util.Map;

/**
 * 4.重置密码
 */
public class ResetPasswordMessage extends AbstractMessage {

	private String oldPassword;
	private String newPassword;

	private byte state;
	private int userId;

	public ResetPasswordMessage() {
		super(4);
	}

	@Override
	public void encode(IoBuffer b) {

		state = b.getByte();
		if (state == 1) {
			// With any other state, newPassword still holds the value passed to setNewPassword, so
			// getState tells which of the two getNewPassword returns.
			newPassword = b.getString();
		}

	}

	@Override
	public void decode(Map<String, String> params) {

		params.put("userId", userId + "");
		params.put("oldPassword", oldPassword);
		params.put("newPassword", newPassword);
	}

	//get set
	public void setOldPassword(String oldPassword) {
		this.oldPassword = oldPassword;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public byte getState() {
		return state;
	}

	public String getNewPassword() {
		return newPassword;
	}

}
