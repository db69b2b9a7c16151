/*
 * Sends userId, then reads a state byte and, on state 1, one user in the short User.initialize
 * layout.
 */
package com.nortetra.message.friend;

import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;
import com.nortetra.pojo.User;

import java.util.Map;

/**
 * 随机加好友: the server picks a user who is not yet a friend.
 */
public class RandomFriendMessage extends AbstractMessage {

	private byte state;
	/**
	 * Stays null until a reply with state 1 is read.
	 */
	private User user;

	private int userId;

	public RandomFriendMessage() {
		super(40);
	}

	@Override
	public void decode(Map<String, String> params) {
		params.put("userId", userId + "");
	}

	@Override
	public void encode(IoBuffer b) {
		// On other states user stays null, so check getState before using getUser.
		state = b.getByte();
		// Only state 1 carries a user.
		if (state == 1) {
			user = new User();
			user.initialize(b);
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
